/*
 * On both confirm and cancel, clears the fragment's connectDialog reference and asks the host
 * SenderDeviceActivity to dismiss its dialogs; the two outcomes are handled the same way.
 */
package app.history;

import app.share.listener.ActionListener;

public class ScanDialogCallback implements ActionListener {

    public final ScanOreoHotSpotFragment fragment;

    public ScanDialogCallback(ScanOreoHotSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        ScanOreoHotSpotFragment.setConnectDialog(this.fragment, null);
        ScanOreoHotSpotFragment.getSenderActivity(this.fragment).dismissDialogs();
    }

    @Override
    public void onCancel() {
        ScanOreoHotSpotFragment.setConnectDialog(this.fragment, null);
        ScanOreoHotSpotFragment.getSenderActivity(this.fragment).dismissDialogs();
    }
}
