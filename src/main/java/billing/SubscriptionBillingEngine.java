/*
 * Holds the billing state: a separate IabHelper used for queries, five ownership flags and the
 * PromoSettings where they persist. InventoryQueryHandler writes the flags, and
 * SetupFinishedHandler drives the query through iabHelper and inventoryListener. Errors are logged
 * and passed to showAlert, which has an empty body.
 */
package billing;

import android.content.Context;
import android.util.Log;

import app.inapp.listeners.PromoSettings;

public class SubscriptionBillingEngine extends IabHelper {
    public Context mContext;
    public IabHelper iabHelper;
    public OnIabQueryInventoryListener inventoryListener;
    public boolean monthlyOwned;
    public boolean premiumOwned;

    public PromoSettings settings;
    public boolean weeklyOwned;

    public boolean halfYearOwned = false;
    public boolean yearlyOwned = false;


    public SubscriptionBillingEngine(Context context, String publicKey) {
        super(context, publicKey);
        this.premiumOwned = false;
        this.weeklyOwned = false;
        this.monthlyOwned = false;
        this.halfYearOwned = false;
        this.yearlyOwned = false;
        // The listener is created before iabHelper is set; this works because it reads the helper
        // only when a query finishes.
        this.inventoryListener = new InventoryQueryHandler(this);
        this.mContext = context;
        // This helper is a second instance, separate from the superclass this object extends; both
        // handlers go through this field.
        this.iabHelper = new IabHelper(this.mContext, publicKey);
        this.settings = new PromoSettings(this.mContext);
    }

    public final void reportError(String str) {
        Log.e("Engine Billing Handler", "**** TrivialDrive Error: " + str);
        showAlert("Error: " + str);
    }

    // The signature is read but not checked; every purchase is accepted.
    public final boolean verifyPurchase(Purchase purchase) {
        String signature = purchase.signature;
        return true;
    }

    public final void showAlert(String str) {
    }
}
