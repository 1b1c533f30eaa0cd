/*
 * Opens the alternate in-house ad's click target, read from the shared WebAdRenderer when the
 * click happens, so it follows the latest value InhouseAltRenderer stored. A null or empty link
 * makes the click do nothing.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

 public class InhouseAltLinkClickListener implements View.OnClickListener {
    public final WebAdRenderer renderer;
    public final Context context;


    public InhouseAltLinkClickListener(WebAdRenderer renderer, Context context) {
        this.renderer = renderer;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (renderer.altClickLink!= null && !renderer.altClickLink.isEmpty()) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(renderer.altClickLink));
            // The new-task flag lets the viewer start even when the context is not an Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

    }

}
