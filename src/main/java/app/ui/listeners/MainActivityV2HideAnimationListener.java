/*
 * Hides MainActivityV2's animated view once the animation it watches ends.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.drasator.shareall.activity.MainActivityV2;

public class MainActivityV2HideAnimationListener implements Animation.AnimationListener 
{
    public final MainActivityV2 activity;

    public MainActivityV2HideAnimationListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {
        // GONE also removes the view from layout. Setting it only at animation end lets the
        // animation play out visibly first.
        MainActivityV2.getAnimateView(activity).setVisibility(View.GONE);

    }
}
