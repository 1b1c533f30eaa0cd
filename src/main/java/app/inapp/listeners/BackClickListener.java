/*
 * Closes the billing screen when the view it is attached to is clicked: the click finishes the
 * BillingDetailActivity handed in at construction, and no other state is kept.
 */
package app.inapp.listeners;

import android.view.View;

import app.inapp.BillingDetailActivity;

public class BackClickListener implements View.OnClickListener {

  //*********************** Instance Variables **********************
  public final BillingDetailActivity billingActivity;

  //*********************** Constructors ****************************

  public BackClickListener(BillingDetailActivity billingActivity) {
    this.billingActivity = billingActivity;
  }

  //*********************** Event Methods ********************************

  @Override
  public void onClick(View view) {
    // The clicked view is ignored, so any view sharing this listener ends the same activity.
    billingActivity.finish();
  }
}
