/*
 * When the share animation ends, shares the image through a FileProvider content URI. A rotated
 * image is first saved with saveImage and its path is recorded in prefs; otherwise the activity's
 * original data path is shared.
 */
package app.listeners;

import android.view.animation.Animation;

import androidx.core.content.FileProvider;

import com.telnevia.activity.EditImageActivity;

import java.io.File;

public class EditImageShareAnimationListener implements Animation.AnimationListener {
  public final EditImageShareClickListener clickListener;

  public EditImageShareAnimationListener(EditImageShareClickListener listener) {
    this.clickListener = listener;
  }

  public void onAnimationEnd(Animation animation) {
    // rotated is set by the rotate click listener and decides which file is sent.
    if (this.clickListener.editImageActivity.rotated) {
      String savedImagePath = EditImageActivity.saveImage(this.clickListener.editImageActivity);
      this.clickListener.editImageActivity.prefs.saveEdited(true);
      this.clickListener.editImageActivity.prefs.saveImagePath(savedImagePath);
      EditImageActivity savedImage = this.clickListener.editImageActivity;
      // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the
      // provider's configured paths, so the saved image must land inside them.
      savedImage.shareImage(savedImage, FileProvider.getUriForFile(savedImage.getApplicationContext(), "com.drasator.shareall.provider", new File(savedImagePath)));
    } else {
      EditImageActivity obj = this.clickListener.editImageActivity;
      obj.shareImage(obj, FileProvider.getUriForFile(obj.getApplicationContext(), "com.drasator.shareall.provider", new File(this.clickListener.editImageActivity.data)));
    }

  }

  public void onAnimationRepeat(Animation animation) {
  }

  public void onAnimationStart(Animation animation) {
  }
}
