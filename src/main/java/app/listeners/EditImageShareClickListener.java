/*
 * Calls setEdited with true, plays the shared animation on the clicked view and attaches the
 * listener that shares the image once the animation ends.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.EditImageActivity;

public class EditImageShareClickListener implements View.OnClickListener {

    public final EditImageActivity editImageActivity;

    public EditImageShareClickListener(EditImageActivity activity) {
        this.editImageActivity = activity;
    }

    public void onClick(View view) {
        EditImageActivity.setEdited(this.editImageActivity, true);
        view.startAnimation(this.editImageActivity.animation);
        // Replaces any listener that rotate or delete left on the shared animation.
        this.editImageActivity.animation.setAnimationListener(new EditImageShareAnimationListener(this));
    }
}
