/*
 * Connects AlertActivity's views and click targets for ButterKnife, which finds this class by the
 * target's name when the activity calls ButterKnife.bind. The constructor fills the three view
 * fields and attaches a listener object, holding both this binding and the activity, to each of
 * four clickable views. Those views are kept in fields so unbind can detach them. unbind clears
 * the fields and listeners and may run only once.
 */
package com.telnevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import butterknife.internal.Utils;

import app.listeners.AlertOkClickListener;
import app.listeners.AlertShareClickListener;
import app.listeners.AlertCancelClickListener;
import app.listeners.AlertFileInfoClickListener;

public class AlertActivity_ViewBinding implements Unbinder {
	public AlertActivity target;

  public AlertActivity_ViewBinding(final AlertActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class; the
    // quoted text names the field in that error.
    target.appInstall             = Utils.findRequiredViewAsType(source, R.id.appInstall, "field 'appInstall'", TextView.class);
    target.mImageView             = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageView'", ImageView.class);
    target.mAdsLayout             = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'mAdsLayout'", LinearLayout.class);
		installLayoutView = Utils.findRequiredView(source, R.id.install_layout, "method 'setOkButton'");
    installLayoutView.setOnClickListener(new AlertOkClickListener(this, target));
    shareLayoutView   = Utils.findRequiredView(source, R.id.sharelayout, "method 'setShare'");
    shareLayoutView.setOnClickListener(new AlertShareClickListener(this, target));
    cancelButtonView  = Utils.findRequiredView(source, R.id.cancel, "method 'setCancelButton'");
    cancelButtonView.setOnClickListener(new AlertCancelClickListener(this, target));
    fileInfoView      = Utils.findRequiredView(source, R.id.file_info, "method 'setFileInfo'");
    fileInfoView.setOnClickListener(new AlertFileInfoClickListener(this, target));
	}

	@Override
  public void unbind() {
    AlertActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.appInstall = null;
    target.mImageView = null;
    target.mAdsLayout = null;
		installLayoutView.setOnClickListener(null);
		installLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    fileInfoView.setOnClickListener(null);
    fileInfoView = null;
	}
  public View installLayoutView;
  public View shareLayoutView;
  public View cancelButtonView;
  public View fileInfoView;
}
