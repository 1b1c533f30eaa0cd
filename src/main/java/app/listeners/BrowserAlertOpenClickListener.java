package app.listeners;

import android.view.View;

import com.telnevia.activity.BrowserAlertActivity;
import com.telnevia.activity.BrowserAlertActivity_ViewBinding;

import e.a.b_2;

/**
 * Forwards to setOpen_broswer on the held BrowserAlertActivity; the binding argument is accepted
 * but not kept.
 */
public class BrowserAlertOpenClickListener extends b_2 {
  public final BrowserAlertActivity browserActivity;

  public BrowserAlertOpenClickListener(BrowserAlertActivity_ViewBinding binding, BrowserAlertActivity activity) {
    this.browserActivity = activity;
  }

  @Override
  public void zc(View view) {
    this.browserActivity.setOpen_broswer();
  }
}
