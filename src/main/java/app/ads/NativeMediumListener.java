/*
 * Routes a loaded medium native ad to the ad manager's addNativeView. When a request fails, it
 * steps the shared cursor forward and calls getNewNativeMedium with the same container.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import app.listener.ContentListener;
import app.model.AdCursor;
import app.ads.AdNetwork;
import app.util.AppUtils;

public class NativeMediumListener implements ContentListener {

    private final AdManager adManager;
    private final Activity context;
    private final ViewGroup container;
    private final AdCursor adCursor;

    public NativeMediumListener(AdManager adManager, ViewGroup container, AdCursor adCursor, Activity activity) {
        this.adManager = adManager;
        this.container = container;
        this.adCursor = adCursor;
        this.context = activity;
    }

    @Override
    public void attachView(View adView) {
        // The container is passed on unchecked, even when null.
        adManager.addNativeView(container, adView);
    }

    @Override
    public void onResult(AdNetwork adNetwork, String error) {
        int position = adCursor.position + 1;
        AppUtils.logDebugBuilder(new StringBuilder().append("NewEngine getNewNativeMedium onAdFailed ").append(position).append(" ")
                .append(adNetwork).append(" msg "), error, "AHandler ");
        // Writing back first lets the retry read the advanced position, for example 1 after a
        // failure at 0; no limit is applied here.
        adCursor.position = position;
        adManager.getNewNativeMedium(context, adCursor, container);
    }
}
