/*
 * Finishes the held BillingDetailActivity on click, so the view it is set on dismisses the billing
 * screen; it behaves exactly like the back listener.
 */
package app.inapp.listeners;

import android.view.View;

import app.inapp.BillingDetailActivity;

public class CloseClickListener implements View.OnClickListener {

  //*********************** Instance Variables **********************
  public final BillingDetailActivity billingActivity;

  //*********************** Constructors ****************************

  public CloseClickListener(BillingDetailActivity billingActivity) {
    this.billingActivity = billingActivity;
  }

  //*********************** Event Methods ******************************

  @Override
  public void onClick(View view) {
    // The view argument is unused; the result depends only on which activity was passed in.
    billingActivity.finish();
  }
}
