/*
 * ButterKnife.bind uses this binder for AttachmentDeletePrompt. The constructor looks up five
 * views in the inflated layout by id and stores them in the activity's public fields, and unbind
 * sets the same fields back to null.
 */
package com.telnevia.customprompt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import butterknife.internal.Utils;

public class AttachmentDeletePrompt_ViewBinding implements Unbinder {
    public AttachmentDeletePrompt target;

    public AttachmentDeletePrompt_ViewBinding(AttachmentDeletePrompt target, View source) {
        this.target = target;

        // Each lookup is required. The description string names the field when the id is absent or
        // the view has a different type.
        target.attachmentDelete = Utils.findRequiredViewAsType(source, R.id.tv_attachment_delete, "field 'attachmentDelete'", TextView.class);
        target.ads_banner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
        target.yesDelete = Utils.findRequiredViewAsType(source, R.id.attachment_yes_delete, "field 'yesDelete'", RelativeLayout.class);
        target.removeAds = Utils.findRequiredViewAsType(source, R.id.attachment_removeAds, "field 'removeAds'", RelativeLayout.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.attachment_cancel, "field 'cancel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AttachmentDeletePrompt target = this.target;
        // unbind may run only once: clearing target first makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attachmentDelete = null;
        target.ads_banner = null;
        target.yesDelete = null;
        target.removeAds = null;
        target.cancel = null;
    }
}
