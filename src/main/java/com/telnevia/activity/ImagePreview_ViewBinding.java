/*
 * Binds ImagePreview's image view and ad container from source and attaches
 * ImagePreviewBackListener to the back view. unbind reverses these assignments.
 */
package com.telnevia.activity;

import android.view.View;
import android.widget.LinearLayout;

import app.listeners.ImagePreviewBackListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.drasator.shareall.R;

public class ImagePreview_ViewBinding implements Unbinder {
  public ImagePreview target;

  public View backView;

  /**
   * Each lookup throws when its id is missing or has the wrong type, so a layout change that drops
   * one of these views fails here rather than later.
   */
  public ImagePreview_ViewBinding(final ImagePreview target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", XuanImageView.class);
    target.adsbanner = Utils.findRequiredViewAsType(source, com.drasator.shareall.R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    source = Utils.findRequiredView(source, com.drasator.shareall.R.id.pri_back, "method 'setBackClick'");
    backView = source;
    source.setOnClickListener(new ImagePreviewBackListener(this, target));
  }

  @Override
  public void unbind() {
    ImagePreview target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.image = null;
    target.adsbanner = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
