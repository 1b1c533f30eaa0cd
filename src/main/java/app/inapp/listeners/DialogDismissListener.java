/*
 * Handles a click inside a dialog shown over the billing screen: it cancels that dialog, then
 * finishes the activity, so both go away together.
 */
package app.inapp.listeners;

import android.app.Dialog;
import android.view.View;

import app.inapp.BillingDetailActivity;

public class DialogDismissListener implements View.OnClickListener {

  //*********************** Instance Variables **********************
  public final BillingDetailActivity billingActivity;
  public final Dialog dialog;

  //*********************** Constructors **********************

  public DialogDismissListener(BillingDetailActivity billingActivity, Dialog dialog) {
    this.billingActivity = billingActivity;
    this.dialog = dialog;
  }

  //*********************** Event Methods **********************

  @Override
  public void onClick(View view) {
    // Cancelling comes first so the dialog is closed while the activity that owns its window is
    // still alive.
    dialog.cancel();
    billingActivity.finish();
  }
}
