/*
 * Places a loaded native grid ad into its container. On failure it advances the shared cursor and
 * asks the ad manager for the next native grid ad with the same container.
 */
package app.ads;

import com.drasator.shareall.R;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.listener.ContentListener;
import app.model.AdCursor;
import app.ads.AdNetwork;
import app.util.AppUtils;

public class NativeGridListener implements ContentListener {

    private final AdManager adManager;
    private final Activity context;
    private final ViewGroup container;
    private final AdCursor adCursor;

    public NativeGridListener(AdManager adManager, ViewGroup container, Activity activity, AdCursor adCursor) {
        this.adManager = adManager;
        this.container = container;
        this.context = activity;
        this.adCursor = adCursor;
    }

    @Override
    public void attachView(View adView) {
        // When a container exists, its previous children are cleared so only the new ad view stays
        // in it.
        if (container != null) {
            container.removeAllViews();
            container.addView(adView);
        } else {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setMinimumHeight(adManager.getDimensionSize(context, R.dimen.native_grid_height));
            linearLayout.removeAllViews();
            linearLayout.addView(adView);
        }
    }

    @Override
    public void onResult(AdNetwork adNetwork, String error) {
        // For example, a failure at position 0 writes 1 into the cursor before getNewNativeGrid
        // reads it; no bound is checked here.
        int position = adCursor.position + 1;
        AppUtils.logDebugBuilder(new StringBuilder().append("NewEngine getNewNativeGrid onAdFailed ").append(position).append(" ")
                .append(adNetwork).append(" msg "), error, "AHandler ");
        adCursor.position = position;
        adManager.getNewNativeGrid(context, adCursor, container);
    }
}
