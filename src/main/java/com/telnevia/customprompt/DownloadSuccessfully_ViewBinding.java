/*
 * ButterKnife.bind uses this binder for DownloadSuccessfully. It stores four views in the
 * activity's fields and also looks up three views that the activity has no fields for. Those three
 * lookups still require the views to exist in the layout, and their results are dropped. unbind
 * clears only the four stored fields and may run only once.
 */
package com.telnevia.customprompt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import butterknife.internal.Utils;

public class DownloadSuccessfully_ViewBinding implements Unbinder {
    public DownloadSuccessfully target;

    public DownloadSuccessfully_ViewBinding(DownloadSuccessfully target, View source) {
        this.target = target;

        // Required views that the activity does not keep as fields
        TextView downloadCompletedPrompt = Utils.findRequiredViewAsType(source, R.id.tv_download_completed, "field 'download_completed_prompt'", TextView.class);
        target.ads_banner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'play'", RelativeLayout.class);

        // The same applies to the file type image and text: both must exist with these types.
        ImageView fileTypeImage = Utils.findRequiredViewAsType(source, R.id.iv_filetype_img, "field 'iv_filetype_img'", ImageView.class);
        TextView fileTypeText = Utils.findRequiredViewAsType(source, R.id.tv_filetype_text, "field 'tv_filetype_text'", TextView.class);


        target.removeAds = Utils.findRequiredViewAsType(source, R.id.rl_download_completed_removeAds, "field 'removeAds'", RelativeLayout.class);
        target.back_to_list = Utils.findRequiredViewAsType(source, R.id.rl_back_to_list, "field 'back_to_list'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DownloadSuccessfully target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ads_banner = null;
        target.play = null;

        target.removeAds = null;
        target.back_to_list = null;
    }
}
