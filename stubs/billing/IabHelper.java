// Stand-in for Google Play in-app billing (the IabHelper sample library, talking to the Play Store).
// It answers unpaid: setup succeeds, the inventory holds no purchase and a purchase flow is
// cancelled, unless a test calls setTestPurchase; then that purchase is owned and its flow succeeds.
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    private static Purchase testPurchase;

    public boolean subscriptionsSupported;
    public boolean setupDone;

    public IabHelper(Context context, String base64PublicKey) {
    }

    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public static String getResponseDesc(int code) {
        switch (code) {
            case BILLING_RESPONSE_RESULT_OK:
                return "OK";
            case BILLING_RESPONSE_RESULT_USER_CANCELED:
                return "User Canceled";
            default:
                return "Unknown response " + code;
        }
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                setupDone = true;
                subscriptionsSupported = true;
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void checkSetup() {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up.");
        }
    }

    public void queryInventoryAsync(final OnIabQueryInventoryListener listener) throws IabException {
        checkSetup();
        post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                if (testPurchase != null) {
                    inventory.purchaseMap.put(testPurchase.sku, testPurchase);
                }
                listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, final String sku, String itemType, List<String> oldSkus,
                                   int requestCode, final OnIabPurchaseFinishedListener listener, String extraData) throws IabException {
        checkSetup();
        post(new Runnable() {
            @Override
            public void run() {
                if (testPurchase != null && testPurchase.sku.equals(sku)) {
                    listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), testPurchase);
                } else {
                    listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase not made"), null);
                }
            }
        });
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        setupDone = false;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabQueryInventoryListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }
}
