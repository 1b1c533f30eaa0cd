/*
 * A debounced click listener that forwards a click to BrowserAlertActivity.setOpen_broswer. The
 * binding argument is accepted but not stored.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.BrowserAlertActivity;
import com.telnevia.activity.BrowserAlertActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class BrowserAlertOpenClickListener extends DebouncingOnClickListener {
  public final BrowserAlertActivity browserActivity;

  public BrowserAlertOpenClickListener(BrowserAlertActivity_ViewBinding binding, BrowserAlertActivity activity) {
    this.browserActivity = activity;
  }

  @Override
  public void doClick(View view) {
    this.browserActivity.setOpen_broswer();
  }
}
