/*
 * Handles the end of a purchase flow. It gives up if the activity's billing helper is gone, the
 * result failed, the purchase is null or verifyPurchase rejects it. Otherwise it scans the cached
 * billing products for every one whose productId equals the purchased sku. For each match it
 * switches on billingType: it sets the matching activity flag to true, stores it in preferences,
 * mirrors the stored value into an AppSettings field, and calls
 * BillingDetailActivity.onPurchaseCompleted.
 */
package app.inapp.listeners;

import app.inapp.BillingDetailActivity;

import app.promo2.AppSettings;
import app.promo2.BillingCache;
import app.promo2.BillingProduct;

import billing.IabHelper;
import billing.IabResult;
import billing.Purchase;

public class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

  //*********************** Instance Variables **********************
  public final BillingDetailActivity billingActivity;

  //*********************** Constructors **********************

  public PurchaseFinishedListener(BillingDetailActivity billingActivity) {
    this.billingActivity = billingActivity;
  }

  //*********************** Event Methods **********************

  @Override
  public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
    System.out.println("inside iab purchase finish 01");

    if (BillingDetailActivity.getIabHelper(billingActivity) == null) {
      // Leaves all purchase state unchanged when the helper has been released.
      return;
    }

    // if purchasing product failed
    if (result.isFailure()) {
      System.out.println("Error purchasing: " + result);
      // A failed or cancelled flow only logs; no flag is touched.
      return;
    }

    // only count purchases whose signature checks out
    if (purchase == null || !billingActivity.verifyPurchase(purchase)) {
      System.out.println("Error purchasing. Authenticity verification failed.");
      // The null test comes first, so verifyPurchase never receives null.
      return;
    }

    System.out.println("purchase successful");

    // try to get the correct billing product from purchased item!
    for (BillingProduct product : BillingCache.ourInstance.billingProducts) {
      // The sku comparison is exact and case-sensitive. When no cached product matches, the loop
      // ends without any update.
      if (!purchase.sku.equals(product.productId)) {
        continue;
      }

      // use the billing type to decide what to do
      String billingType = product.billingType;

      // Unlike the inventory query, this switch is case-sensitive: a type of "halfyear" falls to
      // the default case and grants nothing. The loop does not stop after a match, so products
      // sharing one productId are each processed and onPurchaseCompleted runs once per match.
      switch (billingType) {
      case "pro":
        // give user access to premium content and update the UI
        System.out.println("Thank you for upgrading to premium!");
        billingActivity.isPro = true;
        BillingDetailActivity.getPreferences(billingActivity).setProPurchased(billingActivity.isPro);
        // Mirrors the stored pro value into showExitAd, the same mapping the inventory query uses.
        AppSettings.showExitAd = BillingDetailActivity.getPreferences(billingActivity).isProPurchased();
        System.out.println(new StringBuilder("INAPP CHECKS HANDLER 02 ")
            .append(billingActivity.isPro).append(" ")
            .append(AppSettings.showExitAd).toString());
        // Runs after the flag and preferences are updated, so the activity sees the new state.
        BillingDetailActivity.onPurchaseCompleted(billingActivity);
        break;
      case "weekly":
        System.out.println("Thank you for upgrading to weekly premium membership");
        billingActivity.isWeekly = true;
        BillingDetailActivity.getPreferences(billingActivity).setWeeklyPurchased(billingActivity.isWeekly);
        // Weekly maps to showNativeExitAd, as in the inventory query.
        AppSettings.showNativeExitAd = BillingDetailActivity.getPreferences(billingActivity).isWeeklyPurchased();
        System.out.println(new StringBuilder("INAPP CHECKS HANDLER 04 ")
            .append(billingActivity.isWeekly).append(" ")
            .append(AppSettings.showNativeExitAd).toString());
        BillingDetailActivity.onPurchaseCompleted(billingActivity);
        break;
      case "monthly":
        System.out.println("Thank you for upgrading to monthly premium membership");
        billingActivity.isMonthly = true;
        BillingDetailActivity.getPreferences(billingActivity).setMonthlyPurchased(billingActivity.isMonthly);
        // Monthly maps to showLaunchAd.
        AppSettings.showLaunchAd = BillingDetailActivity.getPreferences(billingActivity).isMonthlyPurchased();
        System.out.println(new StringBuilder("INAPP CHECKS HANDLER 05 ")
            .append(billingActivity.isMonthly).append(" ")
            .append(AppSettings.showLaunchAd).toString());
        BillingDetailActivity.onPurchaseCompleted(billingActivity);
        break;
      case "halfYear":
        System.out.println("Thank you for upgrading to premium!");
        billingActivity.isHalfYear = true;
        BillingDetailActivity.getPreferences(billingActivity).setHalfYearPurchased(billingActivity.isHalfYear);
        // Half-year maps to showRateAd.
        AppSettings.showRateAd = BillingDetailActivity.getPreferences(billingActivity).isHalfYearPurchased();
        System.out.println(new StringBuilder("INAPP CHECKS HANDLER 06 ")
            .append(billingActivity.isHalfYear).append(" ")
            .append(AppSettings.showRateAd).toString());
        BillingDetailActivity.onPurchaseCompleted(billingActivity);
        break;
      case "yearly":
        System.out.println("Thank you for upgrading to premium!");
        billingActivity.isYearly = true;
        BillingDetailActivity.getPreferences(billingActivity).setYearlyPurchased(billingActivity.isYearly);
        // Yearly maps to showBanner.
        AppSettings.showBanner = BillingDetailActivity.getPreferences(billingActivity).isYearlyPurchased();
        System.out.println(new StringBuilder("INAPP CHECKS HANDLER 07 ")
            .append(billingActivity.isYearly).append(" ")
            .append(AppSettings.showBanner).toString());
        BillingDetailActivity.onPurchaseCompleted(billingActivity);
        break;
      default:
        // An unrecognised type only logs; onPurchaseCompleted is not called.
        System.out.println("INAPP CHECKIS HANDLER dafault case");
      }
    }
  }
}
