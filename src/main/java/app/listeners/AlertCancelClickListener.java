/*
 * A debounced click listener that forwards a click to AlertActivity.setCancelButton. The binding
 * argument is accepted but not stored.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.AlertActivity;
import com.telnevia.activity.AlertActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AlertCancelClickListener extends DebouncingOnClickListener {
  public final AlertActivity alertActivity;

  public AlertCancelClickListener(AlertActivity_ViewBinding binding, AlertActivity activity) {
    this.alertActivity = activity;
  }

  @Override
  public void doClick(View view) {
    this.alertActivity.setCancelButton();
  }
}
