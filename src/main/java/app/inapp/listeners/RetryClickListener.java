/*
 * Passes a click on to the static BillingDetailActivity.retry for the activity it was built with;
 * it keeps no other state.
 */
package app.inapp.listeners;

import android.view.View;

import app.inapp.BillingDetailActivity;

public class RetryClickListener implements View.OnClickListener {

  //*********************** Instance Variables **********************
  public final BillingDetailActivity billingActivity;

  //*********************** Constructors ****************************

  public RetryClickListener(BillingDetailActivity billingActivity) {
    this.billingActivity = billingActivity;
  }

  //*********************** Event Methods ********************************

  @Override
  public void onClick(View view) {
    // The clicked view is ignored.
    BillingDetailActivity.retry(billingActivity);
  }
}
