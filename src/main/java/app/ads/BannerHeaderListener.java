/*
 * Puts a loaded header banner into its container. When a request fails, it steps the shared cursor
 * forward and asks the ad manager for another header banner in the same container. The cursor
 * object is written in place, so the next request reads the advanced position.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import app.listener.ContentListener;
import app.model.AdCursor;
import app.ads.AdNetwork;
import app.util.AppUtils;

public class BannerHeaderListener implements ContentListener {

    private final AdManager adManager;
    private final Activity context;
    private final ViewGroup container;
    private final AdCursor adCursor;

    public BannerHeaderListener(AdManager adManager, ViewGroup container, AdCursor adCursor, Activity activity) {
        this.adManager = adManager;
        this.container = container;
        this.adCursor = adCursor;
        this.context = activity;
    }

    @Override
    public void attachView(View adView) {
        // A null container means the view is not shown; old children are removed so only the new
        // banner remains.
        if (container != null) {
            container.removeAllViews();
            container.addView(adView);
        }
    }

    @Override
    public void onResult(AdNetwork adNetwork, String error) {
        int position = adCursor.position + 1;
        AppUtils.logDebugBuilder(new StringBuilder().append("NewEngine getNewBannerHeader onAdFailed ").append(position).append(" ")
                .append(adNetwork).append(" msg "), error, "AHandler");
        adCursor.position = position;
        adManager.getNewBannerHeader(context, adCursor, container);
    }
}
