/*
 * Binds PostWA_Status to its layout. Four required views are stored on the activity, and a fifth
 * is only checked for presence. unbind nulls the stored fields, and nulling target first makes a
 * repeated unbind throw.
 */
package com.telnevia.customprompt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.shareall.R;

public class PostWA_Status_ViewBinding implements Unbinder {
    public PostWA_Status target;

    public PostWA_Status_ViewBinding(PostWA_Status target, View source) {
        this.target = target;

        // The result is discarded. The layout must still contain this TextView, or binding fails.
        Utils.findRequiredViewAsType(source, R.id.tv_post_as_status_prompt, "field 'post_as_status_prompt'", TextView.class);
        target.ads_banner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
        target.post_status = Utils.findRequiredViewAsType(source, R.id.rl_post_status, "field 'post_status'", RelativeLayout.class);
        target.removeAds = Utils.findRequiredViewAsType(source, R.id.rl_post_status_removeAds, "field 'removeAds'", RelativeLayout.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.rl_post_status_cancel, "field 'cancel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PostWA_Status target = this.target;
        // target is nulled before the fields, so a second call sees null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ads_banner = null;
        target.post_status = null;
        target.removeAds = null;
        target.cancel = null;
    }
}
