/*
 * Opens the primary in-house campaign's click link when its ad view is tapped; the renderer field
 * is read on every click, so a link stored after an image campaign loads is picked up without
 * registering the listener again.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens renderer.primaryClickLink, set by InhousePrimaryCampaignCallback, externally. A null or
 * empty link makes the click do nothing.
 */
public class PrimaryLinkClickListener implements View.OnClickListener {

    public final WebAdRenderer renderer;
    public final Context context;

    public PrimaryLinkClickListener(WebAdRenderer renderer, Context context) {
        this.renderer = renderer;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (renderer.primaryClickLink != null && !renderer.primaryClickLink.isEmpty()) {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(renderer.primaryClickLink));
            // Required because the context may be a non-activity context, where starting an
            // activity without this flag throws.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        }
    }
}
