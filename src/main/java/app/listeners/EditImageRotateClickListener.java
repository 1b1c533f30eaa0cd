/*
 * Marks the image as rotated, calls setEdited with false, plays the shared animation on the
 * clicked view and queues the 90-degree turn for when it ends.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.EditImageActivity;

public class EditImageRotateClickListener implements View.OnClickListener {
  public final EditImageActivity editImageActivity;

  public EditImageRotateClickListener(EditImageActivity activity) {
    this.editImageActivity = activity;
  }

  public void onClick(View view) {
    // This flag is what makes the share listener save a new image file instead of sharing the
    // original data path.
    this.editImageActivity.rotated = true;
    EditImageActivity.setEdited(this.editImageActivity, false);
    view.startAnimation(this.editImageActivity.animation);
    this.editImageActivity.animation.setAnimationListener(new EditImageRotateAnimationListener(this));
  }
}
