/*
 * Clears the fragment's errorDialog reference when the user confirms or cancels, so a later
 * dismiss of the fragment skips that dialog.
 */
package app.history;

import app.share.listener.ActionListener;

public class ScanCallbackAdapter implements ActionListener {

    public final ScanOreoHotSpotFragment fragment;

    public ScanCallbackAdapter(ScanOreoHotSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        ScanOreoHotSpotFragment.setErrorDialog(this.fragment, null);
    }

    @Override
    public void onCancel() {
        ScanOreoHotSpotFragment.setErrorDialog(this.fragment, null);
    }
}
