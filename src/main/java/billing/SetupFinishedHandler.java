/*
 * Receives the billing setup result and, on success, starts an asynchronous inventory query on the
 * engine's helper with the engine's inventoryListener, so ownership flags are only refreshed after
 * setup succeeds.
 */
package billing;

import android.util.Log;

public class SetupFinishedHandler implements IabHelper.OnIabSetupFinishedListener {
    public final SubscriptionBillingEngine engine;

    public SetupFinishedHandler(SubscriptionBillingEngine subscriptionBillingEngine) {
        this.engine = subscriptionBillingEngine;
    }

    @Override
    public void onIabSetupFinished(IabResult iabResult) {
        Log.d("Engine Billing Handler", "Setup finished.");
        if (iabResult.isSuccess()) {
            // When the helper is null, a successful setup ends here with no query and no error
            // report.
            if (this.engine.iabHelper != null) {
                Log.d("Engine Billing Handler", "Setup successful. Querying inventory.");
                try {
                    this.engine.iabHelper.queryInventoryAsync(this.engine.inventoryListener);
                    return;
                } catch (IabException iabException) {
                    Log.d("Engine Billing Handler", "Exception onTABSetupFinised " + iabException);
                    iabException.printStackTrace();
                    return;
                }
            }
            return;
        }
        // This is reached only when setup itself failed.
        this.engine.reportError("Problem setting up in-app billing: " + iabResult);
    }
}
