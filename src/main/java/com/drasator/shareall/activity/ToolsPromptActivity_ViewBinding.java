/*
 * Binds ToolsPromptActivity's views in ButterKnife's generated style. The constructor looks up the
 * two tool layouts and the relative layout in the source view, attaches click listeners built with
 * this binding and the activity, and unbind later detaches them. The two clickable views are kept
 * in fields so that unbind can clear their listeners.
 */
package com.drasator.shareall.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.shareall.R;

import app.ui.listeners.ToolsPromptBatchUninstallListener;
import app.ui.listeners.ToolsPromptSoftwareUpdateListener;

public class ToolsPromptActivity_ViewBinding implements Unbinder {
  public ToolsPromptActivity target;

  public View batchUninstallerView;

  public View softwareUpdateView;

  public ToolsPromptActivity_ViewBinding(final ToolsPromptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given field and method text, when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.batch_uninstaller_layout, "field 'batch_uninstaller' and method 'setBatch_uninstaller'");
    RelativeLayout batchUninstaller = Utils.castView(view, R.id.batch_uninstaller_layout, "field 'batch_uninstaller'", RelativeLayout.class);
    batchUninstallerView = view;
    view.setOnClickListener(new ToolsPromptBatchUninstallListener(this, target));
    view = Utils.findRequiredView(source, R.id.software_update_layout, "field 'software_updateLayout' and method 'setSoftware_updateLayout'");
    RelativeLayout softwareUpdateLayout = Utils.castView(view, R.id.software_update_layout, "field 'software_updateLayout'", RelativeLayout.class);
    softwareUpdateView = view;
    view.setOnClickListener(new ToolsPromptSoftwareUpdateListener(this, target));
    ProgressBar progress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relative'", RelativeLayout.class);
  }

  @Override public void unbind() {
    ToolsPromptActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative = null;

    batchUninstallerView.setOnClickListener(null);
    batchUninstallerView = null;
    softwareUpdateView.setOnClickListener(null);
    softwareUpdateView = null;
  }
}
