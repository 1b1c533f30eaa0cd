/*
 * Plays the activity's shared animation on the clicked view and attaches a listener that opens the
 * delete dialog when it ends.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.EditImageActivity;

public class EditImageDeleteClickListener implements View.OnClickListener {
  public final EditImageActivity editImageActivity;

  /**
   * Constructor of EditImageDeleteClickListener Class.
   */
  public EditImageDeleteClickListener(EditImageActivity activity) {
    this.editImageActivity = activity;
  }

  /**
   * Called when a view has been clicked.
   */
  public void onClick(View view) {
    view.startAnimation(this.editImageActivity.animation);
    // The shared Animation keeps only one listener, so this replaces whatever the rotate or share
    // listeners attached last.
    this.editImageActivity.animation.setAnimationListener(new EditImageDeleteAnimationListener(this));
  }
}
