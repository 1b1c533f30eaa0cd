/*
 * Starts the purchase flow for one BillingProduct when its view is clicked. A product typed "pro"
 * (any case) is bought as "inapp"; every other type is bought as "subs" after setup and
 * subscription support are checked. The outcome goes to the activity's purchaseFinishedListener.
 */
package app.inapp.listeners;

import android.view.View;

import app.inapp.BillingDetailActivity;
import app.promo2.BillingProduct;

import billing.IabException;
import billing.IabHelper;

public class PurchaseClickListener implements View.OnClickListener {

  //*********************** Instance Variables **********************
  public final BillingDetailActivity billingActivity;
  public final BillingProduct product;

  //*********************** Constructors ****************************

  public PurchaseClickListener(BillingDetailActivity billingActivity, BillingProduct product) {
    this.billingActivity = billingActivity;
    this.product = product;
  }

  //*********************** Event Methods ******************************

  @Override
  public void onClick(View view) {
    // for one time purchase (pro)
    if (product.billingType.equalsIgnoreCase("pro")) {
      try {
        // Launch failures throw IabException, which is only printed; the user sees no error.
        BillingDetailActivity.getIabHelper(billingActivity).launchPurchaseFlow(
            billingActivity, product.productId,
            "inapp",
            null,
            74, billingActivity.purchaseFinishedListener, ""
        );
      } catch (IabException e) {
        e.printStackTrace();
      }
    }
    // for subscriptions
    else {
      IabHelper helper = BillingDetailActivity.getIabHelper(billingActivity);
      // The setup check runs before subscriptionsSupported is read, since that flag comes from the
      // helper's setup.
      helper.checkSetup();
      if (!helper.subscriptionsSupported) {
        System.out.println("Subscriptions not supported on your device yet. Sorry!");
        // Returns without launching, so nothing reaches purchaseFinishedListener for this click.
        return;
      }
      System.out.println("Launching purchase flow for monthly subscription.");
      try {
        BillingDetailActivity.getIabHelper(billingActivity).launchPurchaseFlow(
            billingActivity,
            product.productId,
            "subs",
            null,
            74, billingActivity.purchaseFinishedListener, ""
        );
      } catch (IabException e) {
        e.printStackTrace();
      }
    }
  }
}
