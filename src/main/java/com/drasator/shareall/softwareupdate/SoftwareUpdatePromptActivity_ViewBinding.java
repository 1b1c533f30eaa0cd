/*
 * Binds six view fields of the prompt activity from its layout by id and sets them back to null on
 * unbind. Each lookup uses ButterKnife's required-view helper, which throws an exception naming
 * the field when the id is absent or the view has another type.
 */
package com.drasator.shareall.softwareupdate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import butterknife.internal.Utils;

public class SoftwareUpdatePromptActivity_ViewBinding implements Unbinder {
    public SoftwareUpdatePromptActivity target;

    public SoftwareUpdatePromptActivity_ViewBinding(SoftwareUpdatePromptActivity softwareUpdatePromptActivity, View view) {
        this.target = softwareUpdatePromptActivity;
        softwareUpdatePromptActivity.pending_update = Utils.findRequiredViewAsType(view, R.id.pending_update, "field 'pending_update'", RelativeLayout.class);
        softwareUpdatePromptActivity.downloadApps = Utils.findRequiredViewAsType(view, R.id.download_apps, "field 'downloadApps'", RelativeLayout.class);
        softwareUpdatePromptActivity.system_apps = Utils.findRequiredViewAsType(view, R.id.system_apps, "field 'system_apps'", RelativeLayout.class);
        softwareUpdatePromptActivity.settings = Utils.findRequiredViewAsType(view, R.id.settings, "field 'settings'", RelativeLayout.class);
        // Here the field names and ids differ: update_pending_tasks comes from
        // update_pending_text, and linearLayout from adsbanner.
        softwareUpdatePromptActivity.update_pending_tasks = Utils.findRequiredViewAsType(view, R.id.update_pending_text, "field 'update_pending_tasks'", TextView.class);
        softwareUpdatePromptActivity.linearLayout = Utils.findRequiredViewAsType(view, R.id.adsbanner, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SoftwareUpdatePromptActivity softwareUpdatePromptActivity = this.target;
        // target is set to null first, so a second unbind finds null and throws.
        if (softwareUpdatePromptActivity != null) {
            this.target = null;
            softwareUpdatePromptActivity.pending_update = null;
            softwareUpdatePromptActivity.downloadApps = null;
            softwareUpdatePromptActivity.system_apps = null;
            softwareUpdatePromptActivity.settings = null;
            softwareUpdatePromptActivity.update_pending_tasks = null;
            softwareUpdatePromptActivity.linearLayout = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
