/*
 * Binds BrowserAlertActivity for ButterKnife: the constructor sets mCheckbox and attaches a
 * listener holding this binding and the activity to the open-browser view. unbind undoes both and
 * may run only once.
 */
package com.telnevia.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import butterknife.internal.Utils;

import app.listeners.BrowserAlertOpenClickListener;

public class BrowserAlertActivity_ViewBinding implements Unbinder {
	public BrowserAlertActivity target;

  public BrowserAlertActivity_ViewBinding(final BrowserAlertActivity target, View source) {
    this.target = target;
    target.mCheckbox      = Utils.findRequiredViewAsType(source, R.id.checked, "field 'mCheckbox'", CheckBox.class);
    // The quoted text only appears in the error thrown if R.id.open_browser is missing from the
    // layout.
    openBrowserView       = Utils.findRequiredView(source, R.id.open_browser, "method 'setOpen_broswer'");
    openBrowserView.setOnClickListener(new BrowserAlertOpenClickListener(this, target));
	}

	@Override
  public void unbind() {
    BrowserAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mCheckbox = null;
    openBrowserView.setOnClickListener(null);
    openBrowserView = null;
	}
  public View openBrowserView;
}
