package app.ads2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.AdManager;
import app.promo2.AppSettings;

import com.drasator.shareall.R;

/**
 * The exit dialog: exit (to the configured exit target), more apps, or stay.
 */
public class AdDialogManager {

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.exit_dialog_exit, new ExitDialogClickListener(this, activity))
                .setNeutralButton(R.string.exit_dialog_more_apps, new OpenStoreUrlDialogListener(this, activity))
                .setNegativeButton(android.R.string.cancel, new CancelExitDialogListener(this))
                .show();
    }

    /**
     * Opens the exit target when it is a link, then leaves the app.
     */
    public void openTarget(String target, Activity activity) {
        if (target != null && target.startsWith("http")) {
            runAction(activity, target);
        }
        AdManager.getInstance().exitApp(activity);
    }

    public void openStoreUrl(Context context) {
        runAction(context, AppSettings.storeUrl);
    }

    public void openPromoLink(Context context) {
        runAction(context, AppSettings.promoLink);
    }

    public final void runAction(Context context, String url) {
        new AdsHelper().openUrl(context, url);
    }
}
