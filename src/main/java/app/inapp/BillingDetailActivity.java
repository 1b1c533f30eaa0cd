package app.inapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.inapp.listeners.BackClickListener;
import app.inapp.listeners.CloseClickListener;
import app.inapp.listeners.DialogDismissListener;
import app.inapp.listeners.InventoryQueryListener;
import app.inapp.listeners.PromoSettings;
import app.inapp.listeners.PurchaseClickListener;
import app.inapp.listeners.PurchaseFinishedListener;
import app.inapp.listeners.RetryClickListener;
import app.inapp.listeners.SetupFinishedListener;
import app.promo2.BillingCache;
import app.promo2.BillingProduct;
import billing.IabHelper;
import billing.Purchase;

import com.drasator.shareall.R;

/**
 * The remove-ads page: one row per product of the config; a row's button starts the Play purchase
 * flow ("inapp" for pro, "subs" for the plans). Owned purchases set the tier flags.
 */
public class BillingDetailActivity extends Activity {

    public IabHelper iabHelper;
    public PromoSettings preferences;
    public IabHelper.OnIabQueryInventoryListener inventoryListener;
    public PurchaseFinishedListener purchaseFinishedListener;
    public boolean isPro;
    public boolean isWeekly;
    public boolean isMonthly;
    public boolean isHalfYear;
    public boolean isYearly;

    public static IabHelper getIabHelper(BillingDetailActivity activity) {
        return activity.iabHelper;
    }

    public static PromoSettings getPreferences(BillingDetailActivity activity) {
        return activity.preferences;
    }

    /**
     * Thanks the user; the dialog's button closes the page.
     */
    public static void onPurchaseCompleted(BillingDetailActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.billing_thanks_dialog);
        dialog.findViewById(R.id.btn_billing_ok).setOnClickListener(new DialogDismissListener(activity, dialog));
        dialog.show();
    }

    public static void retry(BillingDetailActivity activity) {
        activity.iabHelper.startSetup(new SetupFinishedListener(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_detail_activity);
        preferences = new PromoSettings(this);
        inventoryListener = new InventoryQueryListener(this);
        purchaseFinishedListener = new PurchaseFinishedListener(this);
        findViewById(R.id.billing_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.billing_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.billing_retry).setOnClickListener(new RetryClickListener(this));
        ViewGroup products = findViewById(R.id.billing_products);
        for (BillingProduct product : BillingCache.ourInstance.billingProducts) {
            View row = getLayoutInflater().inflate(R.layout.billing_product_row, products, false);
            ((TextView) row.findViewById(R.id.billing_product_title)).setText(product.productDescription);
            ((TextView) row.findViewById(R.id.billing_product_price)).setText(product.productPrice);
            Button buy = row.findViewById(R.id.billing_product_buy);
            if (product.buttonText != null) {
                buy.setText(product.buttonText);
            }
            buy.setOnClickListener(new PurchaseClickListener(this, product));
            products.addView(row);
        }
        iabHelper = new IabHelper(this, "");
        iabHelper.startSetup(new SetupFinishedListener(this));
    }

    /**
     * Purchases are taken as the store returns them.
     */
    public boolean verifyPurchase(Purchase purchase) {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (iabHelper == null || !iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iabHelper != null) {
            iabHelper.dispose();
            iabHelper = null;
        }
    }
}
