/*
 * Chains a second animation onto the selected-count badge of MainActivityV2. When the watched
 * animation ends, the badge pops back in with an overshooting scale-up and shows the current
 * number of selected files. Start and repeat events are ignored.
 */
package app.ui.listeners;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import com.drasator.shareall.activity.MainActivityV2;

public class MainActivityV2BadgeAnimationListener implements Animation.AnimationListener 
{
    public final MainActivityV2 activity;

    public MainActivityV2BadgeAnimationListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {
        // Scales from 0 to 1 on both axes around the view's center (pivot at 0.5 of its own size).
        // OvershootInterpolator briefly pushes it past full size before it settles.
        ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setInterpolator(new OvershootInterpolator());
        MainActivityV2.getSelectedCountText(activity).startAnimation(anim);
        // The count is read at animation end, so it reflects the selection at that moment; for
        // example, three selected files show as "3".
        MainActivityV2.getSelectedCountText(activity).setText(String.valueOf(MainActivityV2.getSelectedFiles(activity).size()));
    }
}
