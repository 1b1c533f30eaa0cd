package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens renderer.adSlot in an external viewer. A null or empty slot makes the click do nothing.
 */
public class PrimaryClickListener implements View.OnClickListener {

    public final WebAdRenderer renderer;
    public final Context context;

    public PrimaryClickListener(WebAdRenderer renderer, Context context) {
        this.renderer = renderer;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (renderer.adSlot != null && !renderer.adSlot.isEmpty()) {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(renderer.adSlot));
            // Starting an activity from a non-Activity context requires NEW_TASK.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        }
    }
}
