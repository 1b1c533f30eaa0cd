/*
 * Keeps the do_not_ask preference in step with a checkbox by writing through the activity's
 * preference editor and committing on every change.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.downloader.misc.PreferenceEditorHolder;

import com.telnevia.activity.BrowserAlertActivity;

public class BrowserAlertCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final BrowserAlertActivity browserActivity;

  public BrowserAlertCheckedListener(BrowserAlertActivity activity) {
    this.browserActivity = activity;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Both branches write the same key: checked stores true and unchecked stores false, so the
    // saved value always matches the box after each change.
    if (isChecked) {
      PreferenceEditorHolder helper = this.browserActivity.helper;
      helper.editor.putBoolean("do_not_ask", true);
      helper.editor.commit();
    } else {
      PreferenceEditorHolder helper = this.browserActivity.helper;
      helper.editor.putBoolean("do_not_ask", false);
      helper.editor.commit();
    }

  }
}
