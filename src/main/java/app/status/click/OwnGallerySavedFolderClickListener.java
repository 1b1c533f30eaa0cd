/*
 * Click handler for the saved-folder entry of StoryFragmentV2. It logs an analytics event, opens
 * the OwnGallary screen, then asks AdManager to show a full-screen ad.
 */
package app.status.click;

import android.content.Intent;
import android.view.View;

import analytics.util.AnalyticsHelper;

import app.ads.AdManager;

import com.telnevia.whatsappstatus.activity.OwnGallary;
import com.telnevia.whatsappstatus.v2.fragment.StoryFragmentV2;

public class OwnGallerySavedFolderClickListener implements View.OnClickListener {
    public final StoryFragmentV2 fragment;
    public OwnGallerySavedFolderClickListener(StoryFragmentV2 fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        // log the saved-folder click event
        AnalyticsHelper.logEvent(fragment.getActivity(),"AN_StatsDownloadr_SavedStatusFolderclick");
            // The ad request follows the gallery launch, so the new screen's start is queued
            // before any ad is shown.
            fragment.startActivity(new Intent(fragment.getActivity(), OwnGallary.class), null);
        AdManager.getInstance().showFullAds(fragment.getActivity(), false);
    }
}
