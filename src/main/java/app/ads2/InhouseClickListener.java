/*
 * Opens the banner's click target, read from the shared WebAdRenderer's bannerClickLink when the
 * click happens, so it follows the value InhouseBannerRenderer last stored. A null or empty link
 * ignores the click. The new-task flag lets the viewer start even when the context is not an
 * Activity.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

 public class InhouseClickListener implements View.OnClickListener {
    public final WebAdRenderer renderer;
    public final Context context;


    public InhouseClickListener(WebAdRenderer renderer, Context context) {
        this.renderer = renderer;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (renderer.bannerClickLink != null && !renderer.bannerClickLink.isEmpty()) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(renderer.bannerClickLink));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

    }

}
