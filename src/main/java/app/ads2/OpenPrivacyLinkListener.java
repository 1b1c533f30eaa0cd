package app.ads2;

import android.app.Activity;
import android.view.View;

import app.promo2.AppSettings;

/**
 * Opens the privacy policy link of the splash footer.
 */
public class OpenPrivacyLinkListener implements View.OnClickListener {
    public final AdsHelper helper;
    public final Activity activity;

    public OpenPrivacyLinkListener(AdsHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        helper.openUrl(activity, AppSettings.privacyLink);
    }
}
