/*
 * Share-link handler that opens AdLoader.shareUrl in a Custom Tab, with the toolbar tinted in the
 * app's primary colour and the page title shown.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivity;

import app.net.AdLoader;

public class ShareLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareLinkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        int color = ContextCompat.getColor(activity, R.color.colorPrimary);
        builder.setToolbarColor(color);
        builder.setShowTitle(true);
        CustomTabsIntent customTabs = builder.build();
        // The static shareUrl is read at click time, and Uri.parse does not validate it before the
        // launch.
        customTabs.launchUrl(activity, Uri.parse(AdLoader.shareUrl));
    }
}
