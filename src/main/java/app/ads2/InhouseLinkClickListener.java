/*
 * Opens the in-house ad's click target from the shared WebAdRenderer's inhouseClickLink, read when
 * the click happens, so the latest value InhouseAdRenderer stored is used. A null or empty link
 * ignores the click. The new-task flag lets the viewer start even when the context is not an
 * Activity.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

 public class InhouseLinkClickListener implements View.OnClickListener {
    public final WebAdRenderer renderer;
    public final Context context;


    public InhouseLinkClickListener(WebAdRenderer renderer, Context context) {
        this.renderer = renderer;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (renderer.inhouseClickLink != null && !renderer.inhouseClickLink.isEmpty()) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(renderer.inhouseClickLink));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

    }

}
