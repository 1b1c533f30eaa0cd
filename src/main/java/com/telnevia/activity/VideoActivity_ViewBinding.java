/*
 * Binds VideoActivity's video layout, date text and banner container into its fields, and routes
 * clicks on the back control to a VideoBackListener; unbind clears them again.
 */
package com.telnevia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.drasator.shareall.R;

import app.listeners.VideoBackListener;

import butterknife.internal.Utils;

public class VideoActivity_ViewBinding implements Unbinder {
  public VideoActivity target;

  public View backView;

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoLayout'", FullscreenVideoLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.adsbanner, "field 'linearLayout'", LinearLayout.class);
    // The back view is kept in backView so unbind can later detach the listener attached here.
    View view = Utils.findRequiredView(source, R.id.pri_back, "method 'setBackClick'");
    backView = view;
    view.setOnClickListener(new VideoBackListener(this, target));
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoLayout = null;
    target.date = null;
    target.linearLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
