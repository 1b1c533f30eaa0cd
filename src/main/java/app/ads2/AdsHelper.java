package app.ads2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.DialogHost;
import app.ads.DismissDialogListener;
import app.ads.OpenLinkDialogListener;
import app.promo2.AppSettings;
import app.whatsappstatus.StatusUtils;

import com.drasator.shareall.R;

import java.util.Random;

/**
 * The app's own helper actions around the ads: network and ad checks, the more-apps page,
 * sharing, feedback, the update prompt and the push types 4 and 6.
 */
public class AdsHelper {

    public static boolean canShowAds(Context context) {
        return AppSettings.showAds && !AppSettings.isAnySubscribed(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return StatusUtils.isNetworkConnected(context);
    }

    /**
     * A delay between the given one and twice it, so that devices do not all ask at once.
     */
    public static int randomizeDelay(int delay) {
        return delay + new Random().nextInt(Math.max(1, delay));
    }

    public void handlePushTypeFour(Activity activity) {
        showMoreApps(activity);
    }

    public void handlePushTypeSix(Activity activity) {
        showShareDialog(activity, AppSettings.shareMessage);
    }

    /**
     * The rate prompt.
     */
    public void showRateApp(Activity activity) {
        new DialogHost().showRateApp(activity, false);
    }

    public void showMoreApps(Context context) {
        openUrl(context, AppSettings.storeUrl);
    }

    public void showFeedbackDialog(Context context, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppSettings.feedbackEmail));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startChooser(context, intent, message);
    }

    public void showShareDialog(Context context, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message + " " + AppSettings.appLink);
        startChooser(context, intent, message);
    }

    /**
     * Asks the user to update from the store; the negative button finishes the activity.
     */
    public void showUpdateDialog(Activity activity) {
        DialogHost host = new DialogHost();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.update_available_msg)
                .setPositiveButton(R.string.update_now, new OpenLinkDialogListener(host, activity, false))
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener(host, false, activity))
                .show();
    }

    public final void openUrl(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startChooser(Context context, Intent intent, String title) {
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
