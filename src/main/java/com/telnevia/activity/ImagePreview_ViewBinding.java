package com.telnevia.activity;

import android.view.View;
import android.widget.LinearLayout;

import app.listeners.ImagePreviewBackListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.facebook.R;

public class ImagePreview_ViewBinding implements Unbinder {
  public ImagePreview target;

  public View backView;

  public ImagePreview_ViewBinding(final ImagePreview target, View source) {
    this.target = target;

    // R in this file is com.facebook.R, so R.id.image resolves through that class. The other ids
    // name the app's R in full.
    target.image = Utils.b(source, R.id.image, "field 'image'", XuanImageView.class);
    target.adsbanner = Utils.b(source, com.drasator.shareall.R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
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
