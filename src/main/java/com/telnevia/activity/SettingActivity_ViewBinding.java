/*
 * Binds SettingActivity's two switches and two status labels from source and attaches
 * SettingBackListener to the home icon. unbind clears these fields and the listener.
 */
package com.telnevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.listeners.SettingBackListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.shareall.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View homeIconView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.mCompletePrompt = Utils.findRequiredViewAsType(source, R.id.switch_layout1, "field 'mCompletePrompt'", SwitchCompat.class);
    target.completestatus = Utils.findRequiredViewAsType(source, R.id.file_size1, "field 'completestatus'", TextView.class);
    target.mautodownload = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'mautodownload'", SwitchCompat.class);
    target.mAutoDownloadText = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mAutoDownloadText'", TextView.class);
    // The home icon must exist and, through castView, must be an ImageView; otherwise binding
    // throws. Only the plain view is kept, in homeIconView, for unbind.
    View view = Utils.findRequiredView(source, R.id.home_icon, "field 'mBack' and method 'setBack'");
    ImageView backIcon = Utils.castView(view, R.id.home_icon, "field 'mBack'", ImageView.class);
    homeIconView = view;
    view.setOnClickListener(new SettingBackListener(this, target));
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCompletePrompt = null;
    target.completestatus = null;
    target.mautodownload = null;
    target.mAutoDownloadText = null;

    homeIconView.setOnClickListener(null);
    homeIconView = null;
  }
}
