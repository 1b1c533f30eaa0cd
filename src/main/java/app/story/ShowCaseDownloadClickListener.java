/*
 * Logs a download analytics event, pauses the story progress view, and then starts the activity's
 * download routine. The event is recorded before any download work begins.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

import analytics.util.AnalyticsHelper;

public class ShowCaseDownloadClickListener implements View.OnClickListener {
    public final StoryShowCaseActivity activity;

    public ShowCaseDownloadClickListener(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity.getApplicationContext(), "AN_StatsDownloadr_ImgStatusDownload");
        activity.spv.pause();
        StoryShowCaseActivity.downloadStory(activity);
    }
}
