/*
 * Send-button handler for the second main screen: with no files selected it shows a snackbar
 * asking for files, otherwise it passes the selected list to MainActivityV2.showScanResults.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.drasator.shareall.activity.MainActivityV2;

public class SendFilesClickListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public SendFilesClickListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivityV2.getSelectedFiles(activity).size() == 0) {
            // An empty selection gives size 0, so nothing is sent and only the long snackbar
            // appears.
            Snackbar shackbar = Snackbar.make(v, "Please add files to send.", Snackbar.LENGTH_LONG).setAction("Action", null);
            shackbar.show();
        } else {
            MainActivityV2.showScanResults(activity, MainActivityV2.getSelectedFiles(activity));
        }
    }
}
