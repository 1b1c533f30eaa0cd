/*
 * Applies the result of the billing inventory query to the app's purchase state. It stops early if
 * the activity's billing helper is gone, the query failed, or no billing products are cached.
 * Otherwise it walks the cached product list and, for each product whose type is pro, weekly,
 * monthly, halfYear or yearly (ignoring case), looks up that product's purchase. It sets the
 * matching activity flag, stores it in preferences, and copies the stored value into one
 * AppSettings field. Because the flag becomes false when no verified purchase exists, a query can
 * also clear ownership that was stored earlier.
 */
package app.inapp.listeners;

import app.inapp.BillingDetailActivity;

import app.promo2.AppSettings;
import app.promo2.BillingCache;
import app.promo2.BillingProduct;

import billing.IabHelper;
import billing.IabResult;
import billing.Inventory;
import billing.Purchase;

import java.util.ArrayList;

/**
 * This will be execute once setup is successs to get all the inventory is purchase
 */
public class InventoryQueryListener implements IabHelper.OnIabQueryInventoryListener {

  //*********************** Instance Variables **********************
  public final BillingDetailActivity billingActivity;

  //*********************** Constructors **********************

  public InventoryQueryListener(BillingDetailActivity billingActivity) {
    this.billingActivity = billingActivity;
  }

  //*********************** Event Methods **********************

  @Override
  public void onQueryInventoryFinished(IabResult result, Inventory inv) {
    System.out.println("Query inventory finished.");

    // Are we still exists?
    if (BillingDetailActivity.getIabHelper(billingActivity) == null) {
      // Returning here leaves every activity flag, preference and AppSettings value as it was.
      return;
    }

    // Is it a failure?
    if (result.isFailure()) {
      String msg = "Failed to query inventory: " + result;
      System.out.println(msg);
      // A failed query changes no state; nothing is retried here.
      return;
    }

    System.out.println("Query inventory was successful.");

    /*
     * Check for items we own; each purchase is verified before it counts.
     */
    ArrayList<BillingProduct> billingProducts = BillingCache.ourInstance.billingProducts;
    System.out.println("ding ming ping 01");
    // Covers both a missing and an empty cache; either way the loop below never runs and no flag
    // is updated.
    if (billingProducts == null || !(billingProducts.size() > 0)) {
      return;
    }
    // check for pro and subscriptions
    for (int i = 0; i < billingProducts.size(); i++) {
      // The type match ignores case, so "PRO" and "Pro" also take this branch; a type matching no
      // branch leaves that product unprocessed.
      if (billingProducts.get(i).billingType.equalsIgnoreCase("pro")) {
        // A null result is treated as not owned by the check below.
        Purchase proPurchase = inv.getPurchase(billingProducts.get(i).productId);
        // The && short-circuits, so verifyPurchase is only called with a non-null purchase; an
        // unverified purchase counts the same as none.
        billingActivity.isPro = (proPurchase != null
            && billingActivity.verifyPurchase(proPurchase));
        String msg = new StringBuilder("User is ")
            .append((billingActivity.isPro ? "PREMIUM" : "NOT PREMIUM"))
            .toString();
        System.out.println(msg);
        BillingDetailActivity.getPreferences(billingActivity).setProPurchased(billingActivity.isPro);
        // AppSettings reads the value back from preferences rather than using isPro directly.
        // Example: a verified pro purchase sets isPro true, stores true and makes showExitAd true.
        // With two "pro" products in the list, the later one in list order decides the final
        // value.
        AppSettings.showExitAd = BillingDetailActivity.getPreferences(billingActivity).isProPurchased();
        System.out.println(new StringBuilder("ding ming ping 02 ")
                .append(BillingDetailActivity.getPreferences(billingActivity).isProPurchased())
                .toString()
        );
      } else if (billingProducts.get(i).billingType.equalsIgnoreCase("weekly")) {
        // user is premium if subscription member
        System.out.println("ding ming ping 03");
        Purchase weeklyPurchase = inv.getPurchase(billingProducts.get(i).productId);
        // Same steps as the pro branch; weekly ownership drives AppSettings.showNativeExitAd.
        billingActivity.isWeekly = (weeklyPurchase != null
            && billingActivity.verifyPurchase(weeklyPurchase));
        BillingDetailActivity.getPreferences(billingActivity).setWeeklyPurchased(billingActivity.isWeekly);
        AppSettings.showNativeExitAd = BillingDetailActivity.getPreferences(billingActivity).isWeeklyPurchased();
        System.out.println(new StringBuilder("ding ming ping 03 ")
                .append(BillingDetailActivity.getPreferences(billingActivity).isWeeklyPurchased())
                .toString()
        );
      } else if (billingProducts.get(i).billingType.equalsIgnoreCase("monthly")) {
        // user is premium if subscription member
        Purchase monthlyPurchase = inv.getPurchase(billingProducts.get(i).productId);
        // Monthly ownership is stored and mirrored into AppSettings.showLaunchAd.
        billingActivity.isMonthly = (monthlyPurchase != null
            && billingActivity.verifyPurchase(monthlyPurchase));
        BillingDetailActivity.getPreferences(billingActivity).setMonthlyPurchased(billingActivity.isMonthly);
        AppSettings.showLaunchAd = BillingDetailActivity.getPreferences(billingActivity).isMonthlyPurchased();
        System.out.println(new StringBuilder("ding ming ping 04 ")
                .append(BillingDetailActivity.getPreferences(billingActivity).isMonthlyPurchased())
                .toString()
        );
      } else if (billingProducts.get(i).billingType.equalsIgnoreCase("halfYear")) {
        // user is premium if subscription member
        Purchase halfYearPurchase = inv.getPurchase(billingProducts.get(i).productId);
        // Matches "halfYear" in any case; ownership ends up in AppSettings.showRateAd.
        billingActivity.isHalfYear = (halfYearPurchase != null
            && billingActivity.verifyPurchase(halfYearPurchase));
        BillingDetailActivity.getPreferences(billingActivity).setHalfYearPurchased(billingActivity.isHalfYear);
        AppSettings.showRateAd = BillingDetailActivity.getPreferences(billingActivity).isHalfYearPurchased();
        System.out.println(new StringBuilder("ding ming ping 05 ")
                .append(BillingDetailActivity.getPreferences(billingActivity).isHalfYearPurchased())
                .toString()
        );
      } else if (billingProducts.get(i).billingType.equalsIgnoreCase("yearly")) {
        // user is premium if subscription member
        Purchase yearPurchase = inv.getPurchase(billingProducts.get(i).productId);
        // Yearly ownership ends up in AppSettings.showBanner, the last of the five mappings.
        billingActivity.isYearly = (yearPurchase != null
            && billingActivity.verifyPurchase(yearPurchase));
        BillingDetailActivity.getPreferences(billingActivity).setYearlyPurchased(billingActivity.isYearly);
        AppSettings.showBanner = BillingDetailActivity.getPreferences(billingActivity).isYearlyPurchased();
        System.out.println(new StringBuilder("ding ming ping 06 ")
                .append(BillingDetailActivity.getPreferences(billingActivity).isYearlyPurchased())
                .toString()
        );
      }
    }
  }
}
