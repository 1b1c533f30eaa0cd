/*
 * Acts only when the animation ends, looking up the view through SendActivity.getAnimateView at
 * that moment. Using GONE rather than INVISIBLE also removes the view from layout, so neighbouring
 * views can take its space.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.drasator.shareall.activity.SendActivity;

/**
 * Hides the animated view once the animation has finished.
 */
public class SendAnimationListener implements Animation.AnimationListener {
    public final SendActivity activity;

    public SendAnimationListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SendActivity.getAnimateView(activity).setVisibility(View.GONE);
    }
}
