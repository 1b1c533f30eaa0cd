package app.ui.listeners;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import com.drasator.shareall.activity.SendActivity;

/**
 * After the send button's shake, the selected-count text grows from its centre with the current
 * number of selected files.
 */
public class SendButtonAnimationListener implements Animation.AnimationListener {
    public final SendActivity activity;

    public SendButtonAnimationListener(SendActivity activity) {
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
        ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setInterpolator(new OvershootInterpolator());
        activity.selectedCountText.startAnimation(anim);
        activity.selectedCountText.setText(activity.selectedFiles.size() + " Files Selected");
    }
}
