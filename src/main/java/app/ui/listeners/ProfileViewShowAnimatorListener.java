/*
 * Sets the given view to VISIBLE when its animation ends, after the adapter's default
 * onAnimationEnd; a cancelled animation also shows the view, since Android calls onAnimationEnd
 * after a cancel.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.drasator.shareall.activity.ProfileActivity;

public class ProfileViewShowAnimatorListener extends AnimatorListenerAdapter {

    private final View view;

    public ProfileViewShowAnimatorListener(ProfileActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.VISIBLE);
    }
}
