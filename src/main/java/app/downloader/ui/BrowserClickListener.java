/*
 * Click handler for the browser button on the download progress screen. It logs an analytics
 * event, then either opens a web search at once or shows an alert screen first, depending on a
 * stored flag.
 */
package app.downloader.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.util.AnalyticsHelper;

import com.telnevia.activity.BrowserAlertActivity;

public class BrowserClickListener implements View.OnClickListener {

    public final DownloadProgressFragment owner;

    public BrowserClickListener(final DownloadProgressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(owner.getActivity(), "AN_DowldMnger_Adbutn_ClickBrowser");
        // The do_not_ask preference defaults to false, so the alert screen is shown until that
        // flag is set.
        boolean b = DownloadProgressFragment.getListStore(owner).preferences.getBoolean("do_not_ask", false);
        if (b) {
            // A search url with an empty query, opened by whichever app handles ACTION_VIEW.
            Uri webpage = Uri.parse("https://www.google.com/search?q=");
            Intent i = new Intent(Intent.ACTION_VIEW, webpage);
            owner.startActivity(i, null);
        } else {
            Intent i = new Intent(owner.getActivity(), BrowserAlertActivity.class);
            owner.startActivity(i, null);
        }
    }
}
