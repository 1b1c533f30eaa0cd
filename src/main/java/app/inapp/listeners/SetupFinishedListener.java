/*
 * Reacts to the end of billing helper setup. A failed setup only logs. A successful one with a
 * live helper starts an async inventory query, whose result goes to the activity's
 * inventoryListener.
 */
package app.inapp.listeners;

import app.inapp.BillingDetailActivity;

import billing.IabException;
import billing.IabHelper;
import billing.IabResult;

public class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {

  //*********************** Instance Variables **********************
  public final BillingDetailActivity billingActivity;

  //*********************** Constructors **********************

  public SetupFinishedListener(BillingDetailActivity billingActivity) {
    this.billingActivity = billingActivity;
  }

  //*********************** Event Methods **********************

  @Override
  public void onIabSetupFinished(IabResult result) {
    System.out.println("Setup finished.");
    // Failure is checked before the helper, so a failed setup is logged even if the helper has
    // already been released.
    if (!result.isSuccess()) {
      // setup failed, just log the error
      final String msg = "Problem setting up in-app billing: " + result;
      System.out.println(msg);
      return;
    }

    if (BillingDetailActivity.getIabHelper(billingActivity) == null) {
      // No query is started once the helper is gone.
      return;
    }

    //*************** setup is successful
    // get all purchased inventory of the item
    System.out.println("Setup successful. Querying inventory.");
    try {
      // IabException from starting the query is logged and printed; no retry follows.
      BillingDetailActivity.getIabHelper(billingActivity).queryInventoryAsync(billingActivity.inventoryListener);
    } catch (IabException e) {
      final String msg = "Exception onTABSetupFinised " + e;
      System.out.println(msg);
      e.printStackTrace();
    }
  }
}
