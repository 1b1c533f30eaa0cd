/*
 * When the delete button's animation ends, opens ShowAdsDialog with a delete prompt, the image
 * path and the isFromInsta flag. The activity is reached through the click listener that created
 * this listener.
 */
package app.listeners;

import android.content.Intent;
import android.view.animation.Animation;

import com.telnevia.activity.EditImageActivity;
import com.telnevia.activity.ShowAdsDialog;
import com.drasator.shareall.R;

public class EditImageDeleteAnimationListener implements Animation.AnimationListener {
  public final EditImageDeleteClickListener clickListener;

  public EditImageDeleteAnimationListener(EditImageDeleteClickListener listener) {
    this.clickListener = listener;
  }

  public void onAnimationEnd(Animation animation) {
    // The extras go under the keys dialogtext for the prompt, pathdel for the activity's data
    // path, and from_insta_page for the flag.
    Intent intent = new Intent(this.clickListener.editImageActivity, ShowAdsDialog.class);
    intent.putExtra("dialogtext", this.clickListener.editImageActivity.getString(R.string.delete_prompt));
    intent.putExtra("pathdel", this.clickListener.editImageActivity.data);
    intent.putExtra("from_insta_page", EditImageActivity.isFromInsta(this.clickListener.editImageActivity));
    this.clickListener.editImageActivity.startActivity(intent);
  }

  public void onAnimationRepeat(Animation animation) {
  }

  public void onAnimationStart(Animation animation) {
  }
}
