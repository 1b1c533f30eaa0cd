/*
 * When the splash animation ends, reveals the start layout only while consent is still required,
 * giving the user a start control to tap. If consent is not required, this listener does nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.drasator.shareall.activity.SplashActivityV3;

public class SplashActivityV3AnimationListener implements Animation.AnimationListener 
{
    public final SplashActivityV3 activity;

    public SplashActivityV3AnimationListener(SplashActivityV3 activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Start and repeat events are ignored; only the end of the animation matters.
     */
    public void onAnimationEnd(Animation animation) {
        if (SplashActivityV3.getConsentManager(activity).isConsentRequired()) {
            activity.startLayout.setVisibility(View.VISIBLE);
        }
    }
}
