/*
 * Callback with one method for confirm and one for cancel.
 */
package app.share.listener;

public interface ActionListener {
    void onConfirm();
    void onCancel();
}
