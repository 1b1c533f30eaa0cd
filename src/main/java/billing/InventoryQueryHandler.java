/*
 * Receives the outcome of an inventory query and, for each product in the BillingCache singleton,
 * sets the engine's matching ownership flag from the purchase found under that product id. The
 * flag is persisted in the engine's PromoSettings and then copied into a static AppSettings field.
 * Billing types "pro", "weekly", "monthly", "halfYear" and "yearly" are matched ignoring case, and
 * other types are skipped. A failed query is passed to the engine's reportError and changes no
 * state.
 */
package billing;

import android.util.Log;

import app.promo2.AppSettings;
import app.promo2.BillingCache;
import app.promo2.BillingProduct;
import app.util.AppUtils;

import java.util.ArrayList;

public class InventoryQueryHandler implements IabHelper.OnIabQueryInventoryListener {
    public final SubscriptionBillingEngine engine;

    public InventoryQueryHandler(SubscriptionBillingEngine subscriptionBillingEngine) {
        this.engine = subscriptionBillingEngine;
    }

    @Override
    public void onQueryInventoryFinished(IabResult iabResult, Inventory inventory) {
        Log.d("Engine Billing Handler", "Query inventory finished.");
        // A null helper ends the callback before any flag or setting is touched, even when the
        // query succeeded.
        if (this.engine.iabHelper == null) {
            return;
        }
        if (iabResult.isFailure()) {
            this.engine.reportError("Failed to query inventory: " + iabResult);
            return;
        }
        Log.d("Engine Billing Handler", "Query inventory was successful.");
        ArrayList<BillingProduct> arrayList = BillingCache.ourInstance.billingProducts;
        System.out.println("ding ming ping 01");
        // A missing or empty product list leaves all flags and settings as they were.
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                // z restarts as false for each product, so a missing or unverified purchase clears
                // the flag instead of keeping an earlier true value.
                boolean z = false;
                // If two cached products share a type, the later one wins; for example, an owned
                // then an unowned "pro" product leaves premiumOwned false.
                if (arrayList.get(i).billingType.equalsIgnoreCase("pro")) {
                    Purchase purchase2 = inventory.getPurchase(arrayList.get(i).productId);
                    SubscriptionBillingEngine subscriptionBillingEngine = this.engine;
                    // Ownership needs a non-null purchase under this product id that
                    // verifyPurchase accepts.
                    if (purchase2 != null && this.engine.verifyPurchase(purchase2)) {
                        z = true;
                    }
                    subscriptionBillingEngine.premiumOwned = z;
                    AppUtils.logDebugBuilder(AppUtils.newStringBuilder("User is "), this.engine.premiumOwned ? "PREMIUM" : "NOT PREMIUM", "Engine Billing Handler");
                    // The flag is written to settings and then read back, so showExitAd holds
                    // whatever the settings return, not the field directly.
                    this.engine.settings.setProPurchased(this.engine.premiumOwned);
                    AppSettings.showExitAd = this.engine.settings.isProPurchased();
                    System.out.println(AppUtils.newStringBuilder("ding ming ping 02 ").append(this.engine.settings.isProPurchased()).toString());
                } else if (arrayList.get(i).billingType.equalsIgnoreCase("weekly")) {
                    System.out.println("ding ming ping 03");
                    Purchase purchase3 = inventory.getPurchase(arrayList.get(i).productId);
                    SubscriptionBillingEngine subscriptionBillingEngine2 = this.engine;
                    if (purchase3 != null && this.engine.verifyPurchase(purchase3)) {
                        z = true;
                    }
                    subscriptionBillingEngine2.weeklyOwned = z;
                    this.engine.settings.setWeeklyPurchased(this.engine.weeklyOwned);
                    // Weekly ownership, as read back from settings, sets showNativeExitAd.
                    AppSettings.showNativeExitAd = this.engine.settings.isWeeklyPurchased();
                    System.out.println(AppUtils.newStringBuilder("ding ming ping 03 ").append(this.engine.settings.isWeeklyPurchased()).toString());
                } else if (arrayList.get(i).billingType.equalsIgnoreCase("monthly")) {
                    Purchase purchase4 = inventory.getPurchase(arrayList.get(i).productId);
                    SubscriptionBillingEngine subscriptionBillingEngine3 = this.engine;
                    if (purchase4 != null && this.engine.verifyPurchase(purchase4)) {
                        z = true;
                    }
                    subscriptionBillingEngine3.monthlyOwned = z;
                    this.engine.settings.setMonthlyPurchased(this.engine.monthlyOwned);
                    // Monthly ownership, as read back from settings, sets showLaunchAd.
                    AppSettings.showLaunchAd = this.engine.settings.isMonthlyPurchased();
                    System.out.println(AppUtils.newStringBuilder("ding ming ping 04 ").append(this.engine.settings.isMonthlyPurchased()).toString());
                } else if (arrayList.get(i).billingType.equalsIgnoreCase("halfYear")) {
                    Purchase purchase5 = inventory.getPurchase(arrayList.get(i).productId);
                    SubscriptionBillingEngine subscriptionBillingEngine4 = this.engine;
                    if (purchase5 != null && this.engine.verifyPurchase(purchase5)) {
                        z = true;
                    }
                    subscriptionBillingEngine4.halfYearOwned = z;
                    this.engine.settings.setHalfYearPurchased(this.engine.halfYearOwned);
                    // Half-year ownership, as read back from settings, sets showRateAd.
                    AppSettings.showRateAd = this.engine.settings.isHalfYearPurchased();
                    System.out.println(AppUtils.newStringBuilder("ding ming ping 05 ").append(this.engine.settings.isHalfYearPurchased()).toString());
                } else if (arrayList.get(i).billingType.equalsIgnoreCase("yearly")) {
                    Purchase purchase6 = inventory.getPurchase(arrayList.get(i).productId);
                    SubscriptionBillingEngine subscriptionBillingEngine5 = this.engine;
                    // This is the same test as the other branches, written as a negation: it is
                    // true only for a non-null purchase that verifyPurchase accepts.
                    if (!(purchase6 == null || !this.engine.verifyPurchase(purchase6))) {
                        z = true;
                    }
                    subscriptionBillingEngine5.yearlyOwned = z;
                    this.engine.settings.setYearlyPurchased(this.engine.yearlyOwned);
                    // Yearly ownership, as read back from settings, sets showBanner.
                    AppSettings.showBanner = this.engine.settings.isYearlyPurchased();
                    System.out.println(AppUtils.newStringBuilder("ding ming ping 06 ").append(this.engine.settings.isYearlyPurchased()).toString());
                }
            }
        }
    }
}
