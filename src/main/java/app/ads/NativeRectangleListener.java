/*
 * Routes a loaded rectangle native ad to the ad manager's addNativeView for its container. A
 * failed request advances the shared cursor by one and calls the manager again with the same
 * container and cursor.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import app.listener.ContentListener;
import app.model.AdCursor;
import app.ads.AdNetwork;
import app.util.AppUtils;

public class NativeRectangleListener implements ContentListener {

    private final AdManager adManager;
    private final Activity context;
    private final ViewGroup container;
    private final AdCursor adCursor;

    public NativeRectangleListener(AdManager adManager, ViewGroup container, AdCursor adCursor, Activity activity) {
        this.adManager = adManager;
        this.container = container;
        this.adCursor = adCursor;
        this.context = activity;
    }

    @Override
    public void attachView(View adView) {
        // The container, possibly null, is forwarded unchecked to addNativeView.
        adManager.addNativeView(container, adView);
    }

    @Override
    public void onResult(AdNetwork adNetwork, String error) {
        // A failure at position 4, for example, stores 5 before the manager is called again.
        int position = adCursor.position + 1;
        AppUtils.logDebugBuilder(new StringBuilder().append("NewEngine getNewNativeRectangle onAdFailed ").append(position).append(" ")
                .append(adNetwork).append(" msg "), error, "AHandler ");
        adCursor.position = position;
        adManager.getNewNativeMedium(context, adCursor, container);
    }
}
