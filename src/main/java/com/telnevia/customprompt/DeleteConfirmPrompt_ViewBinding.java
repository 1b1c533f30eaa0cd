/*
 * ButterKnife.bind uses this binder for DeleteConfirmPrompt. It stores five required views in the
 * activity's fields, and unbind clears them once.
 */
package com.telnevia.customprompt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import butterknife.internal.Utils;

public class DeleteConfirmPrompt_ViewBinding implements Unbinder {
    public DeleteConfirmPrompt target;

    public DeleteConfirmPrompt_ViewBinding(DeleteConfirmPrompt target, View source) {
        this.target = target;

        // The ids match AttachmentDeletePrompt_ViewBinding, because both activities inflate
        // activity_attachment_delete_prompt.
        target.attachmentDelete = Utils.findRequiredViewAsType(source, R.id.tv_attachment_delete, "field 'attachmentDelete'", TextView.class);
        target.ads_banner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
        target.yesDelete = Utils.findRequiredViewAsType(source, R.id.attachment_yes_delete, "field 'yesDelete'", RelativeLayout.class);
        target.removeAds = Utils.findRequiredViewAsType(source, R.id.attachment_removeAds, "field 'removeAds'", RelativeLayout.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.attachment_cancel, "field 'cancel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DeleteConfirmPrompt target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attachmentDelete = null;
        target.ads_banner = null;
        target.yesDelete = null;
        target.removeAds = null;
        target.cancel = null;
    }
}
