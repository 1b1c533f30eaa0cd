/*
 * A see-through launch screen that reads the click_type and click_value extras from its start
 * intent and then closes itself. Ads are set up first, then the pair is checked: a missing extra,
 * a "url" type or any type other than "deeplink" ends the activity at once. For "deeplink" the
 * value goes through a switch where every case finishes the activity, and only gcm_applaunch also
 * opens the dashboard.
 */
package app.downloader.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import app.ads.AdManager;

import app.util.AppUtils;

import com.telnevia.DashboardActivity;

public class DeepLinkActivity extends Activity {
    /**
     * The start intent, kept from onCreate; it stays null until onCreate runs.
     */
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = DeepLinkActivity.this.getWindow();
        // A transparent window background means the brief moment before finish shows no screen of
        // its own.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AdManager.getInstance().initAds(this, null);
        intent = getIntent();
        String key = intent.getStringExtra("click_type");
        String value = intent.getStringExtra("click_value");
        // Only the value is logged, to standard output, and this happens before the null check.
        AppUtils.printConcat("0643 key value ", value, System.out);
        // Both extras are required, and if either one is missing the activity closes without doing
        // anything.
        if (null == key || null == value) {
            this.finish();
        } else if (key.equalsIgnoreCase("url")) {
            // URL clicks are not handled; the activity just closes
            this.finish();
        } else if (key.equalsIgnoreCase("deeplink")) {
            try {
                // The key matches case-insensitively, but the value must match exactly. Only
                // gcm_applaunch opens the dashboard. Every other value just closes.
                switch (value) {
                    case "_splash_launch":
                        finish();
                        break;
                    case "gcm_applaunch":
                        finish();
                        // finish only schedules the close, so this start still runs and the
                        // dashboard takes this screen's place.
                        startActivity(new Intent(DeepLinkActivity.this, DashboardActivity.class));
                        break;
                    case "gcm_moreapp":
                        finish();
                        break;
                    case "gcm_rateapp":
                        finish();
                        break;
                    case "gcm_feedback":
                        finish();
                        break;
                    case "gcm_shareapp":
                        finish();
                        break;
                    case "gcm_removeads":
                        finish();
                        break;
                    case "gcm_force_appUpdate":
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
            } catch (Exception e) {
                // Any exception raised in the switch also just closes the activity.
                this.finish();
            }
        } else {
            this.finish();
        }
    }
}
