/*
 * Binds VideoCompletedPrompt to its layout. Four required views are stored on the activity, and
 * one text view is only checked for presence. unbind nulls those four fields, and nulling target
 * first makes a repeated call throw.
 */
package com.telnevia.customprompt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.shareall.R;

public class VideoCompletedPrompt_ViewBinding implements Unbinder {
    public VideoCompletedPrompt target;

    public VideoCompletedPrompt_ViewBinding(VideoCompletedPrompt target, View source) {
        this.target = target;

        // The TextView result is dropped. The lookup only enforces that the layout contains
        // tv_video_completed.
        Utils.findRequiredViewAsType(source, R.id.tv_video_completed, "field 'video_completed_prompt'", TextView.class);
        target.ads_banner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
        target.watch_again = Utils.findRequiredViewAsType(source, R.id.rl_watch_again, "field 'watch_again'", RelativeLayout.class);
        target.removeAds = Utils.findRequiredViewAsType(source, R.id.rl_video_completed_removeAds, "field 'removeAds'", RelativeLayout.class);
        target.back_to_list = Utils.findRequiredViewAsType(source, R.id.rl_back_to_list, "field 'back_to_list'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoCompletedPrompt target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ads_banner = null;
        target.watch_again = null;
        target.removeAds = null;
        target.back_to_list = null;
    }
}
