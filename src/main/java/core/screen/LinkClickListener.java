package core.screen;

import android.view.View;

import app.ads2.AdsHelper;
import app.net.AdLoader;
import app.promo2.AppSettings;
import app.ui.AboutUsActivityM24;

import com.drasator.shareall.R;

/**
 * One listener for the About screen's link rows and follow icons: each opens its link in the
 * browser, and "our apps" opens the store page of the developer's apps.
 */
public class LinkClickListener implements View.OnClickListener {
    public final AboutUsActivityM24 activity;

    public LinkClickListener(AboutUsActivityM24 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdsHelper helper = new AdsHelper();
        int id = view.getId();
        if (id == R.id.rl_our_apps) {
            helper.showMoreApps(activity);
        } else if (id == R.id.rl_terms_of_service) {
            helper.openUrl(activity, AppSettings.termsLink);
        } else if (id == R.id.rl_privacy_policy) {
            helper.openUrl(activity, AppSettings.privacyLink);
        } else {
            // The website row and the follow icons lead to the developer's page.
            helper.openUrl(activity, AdLoader.WEB_PAGE_URL);
        }
    }
}
