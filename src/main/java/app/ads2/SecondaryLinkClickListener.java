/*
 * Opens the secondary in-house campaign's click link when its ad view is tapped; the renderer
 * field is read on every click, so a link stored after an image campaign loads is picked up
 * without registering the listener again.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens renderer.secondaryClickLink, set by InhouseSecondaryCampaignCallback, externally. A null or
 * empty URL makes the click do nothing.
 */
public class SecondaryLinkClickListener implements View.OnClickListener {

    public final WebAdRenderer renderer;
    public final Context context;

    public SecondaryLinkClickListener(WebAdRenderer renderer, Context context) {
        this.renderer = renderer;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (renderer.secondaryClickLink != null && !renderer.secondaryClickLink.isEmpty()) {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(renderer.secondaryClickLink));
            // Required because the context may be a non-activity context, where starting an
            // activity without this flag throws.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        }
    }
}
