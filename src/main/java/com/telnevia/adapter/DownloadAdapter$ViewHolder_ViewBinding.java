/*
 * Fills the public view fields of a DownloadAdapter.ViewHolder from an inflated row and clears
 * them again in unbind. Every lookup is a required one: ButterKnife's Utils raises an error naming
 * the quoted field if the id is absent or of another type. DownloadAdapter.ViewHolder reaches this
 * class through ButterKnife.bind in its constructor.
 */
package com.telnevia.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import butterknife.internal.Utils;

public class DownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DownloadAdapter.ViewHolder target;

  /**
   * Lookups run in the order written, so a row layout missing an id fails at the first missing one
   * and leaves later fields unset.
   */
  public DownloadAdapter$ViewHolder_ViewBinding(DownloadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.filename = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'filename'", TextView.class);
    target.filedate = Utils.findRequiredViewAsType(source, R.id.file_date, "field 'filedate'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.fileImage = Utils.findRequiredViewAsType(source, R.id.file_image, "field 'fileImage'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.ads_layout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'ads_layout'", LinearLayout.class);
    // Looked up but not kept on the holder
    View view = Utils.findRequiredViewAsType(source, R.id.layout_Selected, "field 'layoutSelected'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DownloadAdapter.ViewHolder target = this.target;
    // Target is nulled before the fields are cleared, so unbinding twice throws rather than
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filename = null;
    target.filedate = null;
    target.fileSize = null;
    target.parent = null;
    target.fileImage = null;
    target.rl = null;
    target.cardView = null;
    target.ads_layout = null;
    // Only fields assigned in the constructor are cleared here; the layout_Selected lookup has
    // nothing to release.
    target.checkBox = null;
  }
}
