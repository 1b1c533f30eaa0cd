/*
 * Opens the FAQ web page from the main activity in a Custom Tab. The tab's toolbar uses the app's
 * primary color and shows the page title.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.net.AdLoader;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivity;

public class MainActivityFaqListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public MainActivityFaqListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        // ContextCompat resolves the color resource to an ARGB int, which setToolbarColor expects
        // instead of a resource id.
        int color = ContextCompat.getColor(activity, R.color.colorPrimary);
        intentBuilder.setToolbarColor(color);
        intentBuilder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        // The address comes from the AdLoader.WEB_PAGE_URL constant.
        customTabsIntent.launchUrl(activity, Uri.parse(AdLoader.WEB_PAGE_URL));
    }
}
