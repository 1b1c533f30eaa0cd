/*
 * Debounced click handler on the download screen's add button. On a click it records the
 * "AN_DowldManager_Addbutton" analytics event against the held fragment's host activity, then
 * opens PasteLinkActivity from that fragment.
 */
package app.downloader.ui;

import android.content.Intent;
import android.view.View;

import com.telnevia.activity.PasteLinkActivity;
import com.telnevia.fragment.DownloadFragment;
import com.telnevia.fragment.DownloadFragment_ViewBinding;

import analytics.util.AnalyticsHelper;

import butterknife.internal.DebouncingOnClickListener;

public class AddButtonListener extends DebouncingOnClickListener {

    public final DownloadFragment fragment;

    public AddButtonListener(DownloadFragment_ViewBinding downloadFragment_viewbinding, DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        DownloadFragment fragment =this.fragment;
        // The event is logged before the new activity is started, so it is recorded even if the
        // launch fails.
        AnalyticsHelper.logEvent(fragment.getActivity(), "AN_DowldManager_Addbutton");
        fragment.startActivity(new Intent(fragment.getActivity(), PasteLinkActivity.class), null);
    }
}
