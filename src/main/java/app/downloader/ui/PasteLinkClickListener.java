/*
 * Click handler for the paste-link button that logs an event, then checks the link field. An empty
 * field gets a styled "Empty URL" toast. When the device is online, the screen is refreshed and
 * the link is handed to the background service to download; when offline, a network message is
 * shown.
 */
package app.downloader.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import analytics.util.AnalyticsHelper;

import com.drasator.shareall.R;

import app.downloader.AppUtils;
import app.media.service.BackgroundRunningService;

public class PasteLinkClickListener implements View.OnClickListener {

    public final DownloadProgressFragment owner;

    public PasteLinkClickListener(final DownloadProgressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsHelper.logEvent(owner.getActivity(), "AN_DowldMnger_Adbutn_PastLinkDownload");
        // Only a truly empty field is rejected, so text made of whitespace is treated as a link.
        if (DownloadProgressFragment.getPasteField(owner).getText().toString().isEmpty()) {
            Toast toast = Toast.makeText(owner.getActivity(), "Empty URL", Toast.LENGTH_SHORT);
            View view = toast.getView();
            // A text toast has no view from API 30 on; it then shows in the system's style.
            if (view != null) {
                // Tints the toast background with the primary colour, and the next lines turn its
                // message text white.
                view.getBackground().setColorFilter(owner.getActivity().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                TextView messageTextView = (TextView) view.findViewById(android.R.id.message);
                messageTextView.setTextColor(owner.getActivity().getResources().getColor(R.color.white));
            }
            toast.show();
        } else {
            if (AppUtils.isNetworkConnected(owner.getActivity())) {
                // The refresh is asked for before the download starts.
                DownloadProgressFragment.notifyActivityRefresh(owner);
                // The link is read from the field again here instead of reusing the text from the
                // empty check.
                BackgroundRunningService.startDownloadingLink(v.getContext(), DownloadProgressFragment.getPasteField(owner).getText().toString(), true);
            } else {
                DownloadProgressFragment.showMessage(owner, "Please check your network");
            }
        }
    }
}
