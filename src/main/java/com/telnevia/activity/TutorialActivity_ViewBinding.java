/*
 * Binds the tutorial layout's two clickable views to TutorialActivity. The constructor finds each
 * required view, checks its type, keeps it, and attaches a listener that gets both this binding
 * and the activity. unbind undoes this, and it must run only once.
 */
package com.telnevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.shareall.R;

import app.listeners.TutorialBackListener;
import app.listeners.TutorialSupportedSitesListener;

public class TutorialActivity_ViewBinding implements Unbinder {
  public TutorialActivity target;

  public View supportedSitesView;

  public View backView;

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. castView throws when the
    // view is not a TextView, but the result is kept only as a plain View.
    view = Utils.findRequiredView(source, R.id.supportedsites, "field 'mSupoortedSites' and method 'setmSupoortedSites'");
    Utils.castView(view, R.id.supportedsites, "field 'mSupoortedSites'", TextView.class);
    supportedSitesView = view;
    view.setOnClickListener(new TutorialSupportedSitesListener(this, target));
    view = Utils.findRequiredView(source, R.id.pri_back, "field 'mBack' and method 'setBack'");
    Utils.castView(view, R.id.pri_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new TutorialBackListener(this, target));
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    supportedSitesView.setOnClickListener(null);
    supportedSitesView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
