/*
 * A ButterKnife-style binder: the constructor finds the required views inside source, assigns them
 * to FileInformationActivity's fields and wires the back view to FileInfoBackListener. unbind
 * clears all of this again.
 */
package com.telnevia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.FileInfoBackListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.shareall.R;

public class FileInformationActivity_ViewBinding implements Unbinder {
  public FileInformationActivity target;

  public View backView;

  /**
   * findRequiredViewAsType throws when an id is missing or has the wrong type; the description
   * string names the field in that error.
   */
  public FileInformationActivity_ViewBinding(final FileInformationActivity target, View source) {
    this.target = target;

    target.mFilePath = Utils.findRequiredViewAsType(source, R.id.filepath, "field 'mFilePath'", TextView.class);
    target.mFileDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'mFileDate'", TextView.class);
    target.mFileExtension = Utils.findRequiredViewAsType(source, R.id.file_extension, "field 'mFileExtension'", TextView.class);
    target.mFileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mFileSize'", TextView.class);
    target.mAdsLayout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'mAdsLayout'", LinearLayout.class);
    // source is reused to hold the back view, which is safe because every field lookup that needed
    // the root has already happened.
    source = Utils.findRequiredView(source, R.id.pri_back, "method 'setBack'");
    backView = source;
    source.setOnClickListener(new FileInfoBackListener(this, target));
  }

  @Override
  public void unbind() {
    FileInformationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mFilePath = null;
    target.mFileDate = null;
    target.mFileExtension = null;
    target.mFileSize = null;
    target.mAdsLayout = null;

    // Removing the click listener drops the view's reference to this binding and to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
