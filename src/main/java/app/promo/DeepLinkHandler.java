/*
 * Opens promo targets: either an in-app promo page by its id through PromoActivity, or a web URL
 * in whatever app handles ACTION_VIEW. When no app can handle the URL, it shows a toast instead.
 * The listener field is set by callers and read by PromoActionClickListener.
 */
package app.promo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import app.promo.click.PromoActivity;

public class DeepLinkHandler {

    public ActionCallback listener;
    public Context mContext;

    public DeepLinkHandler(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Opens the promo page with this id.
     */
    public void openDeepLink( Context context, String pageId) {
        Intent intent = new Intent(context, PromoActivity.class).putExtra(PromoActivity.EXTRA_PAGE_ID, pageId);
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openUrl( Context context, String clickUrl) {
        PackageManager packageManager = context.getPackageManager();

        // Null, empty or non-http URLs are ignored without any message. The prefix check also
        // accepts https.
        if (clickUrl != null && !clickUrl.equalsIgnoreCase("")&&clickUrl.startsWith("http")) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(clickUrl));
                if (browserIntent.resolveActivity(packageManager) != null) {
                    context.startActivity(browserIntent);
                } else {
                    // The toast uses the context given to the constructor, not the context
                    // argument.
                    Toast.makeText(mContext,
                            "Oops! No application found to handle this",
                            Toast.LENGTH_SHORT).show();
                }
        }
    }

    public interface ActionCallback {
    }

}
