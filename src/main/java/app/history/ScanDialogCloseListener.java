package app.history;

import android.view.View;

/**
 * Handles the toolbar back action. The fragment's dismiss override also closes its error and
 * connect dialogs.
 */
public class ScanDialogCloseListener implements View.OnClickListener {

    public final ScanOreoHotSpotFragment fragment;

    public ScanDialogCloseListener(ScanOreoHotSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Closes the fragment together with its pending dialogs
        this.fragment.dismiss();
    }
}
