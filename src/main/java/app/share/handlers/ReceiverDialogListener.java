/*
 * Answers a receiver-screen dialog. Confirm recreates the activity, restarting it from scratch,
 * and cancel behaves like the back button.
 */
package app.share.handlers;

import com.app.share.activity.ReceiverShareActivity;

import app.share.listener.ActionListener;

public class ReceiverDialogListener
    implements ActionListener
{

    @Override
    public void onCancel()
    {
        mActivity.onBackPressed();
    }

    @Override
    public void onConfirm()
    {
        mActivity.recreate();
    }

    public final ReceiverShareActivity mActivity;

    public ReceiverDialogListener(ReceiverShareActivity activity)
    {
        mActivity = activity;
    }
}
