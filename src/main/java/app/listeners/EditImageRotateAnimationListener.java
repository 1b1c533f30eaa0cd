/*
 * When the rotate animation ends, turns the activity's image view a further 90 degrees and records
 * through prefs that the image was edited.
 */
package app.listeners;

import android.view.animation.Animation;
import android.widget.ImageView;

public class EditImageRotateAnimationListener implements Animation.AnimationListener {
  public final EditImageRotateClickListener clickListener;

  public EditImageRotateAnimationListener(EditImageRotateClickListener listener) {
    this.clickListener = listener;
  }

  public void onAnimationEnd(Animation animation) {
    ImageView imageView = this.clickListener.editImageActivity.editImageView;
    // The rotation adds up rather than wrapping: from 0, three clicks give 270 and a fourth gives
    // 360, not 0.
    imageView.setRotation(imageView.getRotation() + 90.0F);
    this.clickListener.editImageActivity.prefs.saveEdited(true);
  }

  public void onAnimationRepeat(Animation animation) {
  }

  public void onAnimationStart(Animation animation) {
  }
}
