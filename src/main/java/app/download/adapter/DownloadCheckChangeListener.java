/*
 * Copies a compound button's new checked state onto the view holder's checkBox.
 */
package app.download.adapter;

import android.widget.CompoundButton;

import com.telnevia.adapter.DownloadAdapter;

public class DownloadCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final DownloadAdapter.ViewHolder viewHolder;

  public DownloadCheckChangeListener(DownloadAdapter.ViewHolder holder) {
    this.viewHolder = holder;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Both branches pass isChecked through unchanged. CompoundButton.setChecked notifies its
    // listeners only when the state really changes.
    if (isChecked) {
      this.viewHolder.checkBox.setChecked(true);
    } else {
      this.viewHolder.checkBox.setChecked(false);
    }

  }
}
