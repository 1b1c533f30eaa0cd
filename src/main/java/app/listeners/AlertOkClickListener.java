package app.listeners;

import android.view.View;

import com.telnevia.activity.AlertActivity;
import com.telnevia.activity.AlertActivity_ViewBinding;

import e.a.b_2;

/**
 * Forwards to setOkButton on the held AlertActivity; the binding argument is accepted but never
 * stored.
 */
public class AlertOkClickListener extends b_2 {
  public final AlertActivity alertActivity;

  public AlertOkClickListener(AlertActivity_ViewBinding binding, AlertActivity activity) {
    this.alertActivity = activity;
  }

  @Override
  public void zc(View view) {
    this.alertActivity.setOkButton();
  }
}
