/*
 * Runs the cleaner's scan animation on a countdown. On each tick it builds a new MyAnimation for
 * each of the fragment's three images, sets its duration from the fragment and starts it.
 */
package app.cache.cleaner;

import android.os.CountDownTimer;
import android.view.animation.Animation;

import com.app.share.util.MyAnimation;
import com.drasator.shareall.cachecleaner.fragment.CleanerFragment;

public class CleanerAnimationTimer extends CountDownTimer {
    public final CleanerFragment fragment;

    /**
     * millisInFuture sets how long ticks keep coming: with 5000 and a countDownInterval of 1000,
     * CountDownTimer calls onTick about five times.
     */
    public CleanerAnimationTimer(CleanerFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Fresh animations are built on every tick; the first, second and third images get 50, 35
        // and 20 as the second constructor argument.
        Animation anim = new MyAnimation(CleanerFragment.getFirstImage(fragment), 50.0f);
        // Every animation lasts getScanInterval, so it should match countDownInterval for one
        // animation to end as the next tick begins.
        anim.setDuration(CleanerFragment.getScanInterval(fragment));
        CleanerFragment.getFirstImage(fragment).startAnimation(anim);
        anim = new MyAnimation(CleanerFragment.getSecondImage(fragment), 35.0f);
        anim.setDuration(CleanerFragment.getScanInterval(fragment));
        CleanerFragment.getSecondImage(fragment).startAnimation(anim);
        anim = new MyAnimation(CleanerFragment.getThirdImage(fragment), 20.0f);
        anim.setDuration(CleanerFragment.getScanInterval(fragment));
        CleanerFragment.getThirdImage(fragment).startAnimation(anim);
    }

    /**
     * Nothing runs when the countdown ends; the last tick's animations are left to play out.
     */
    @Override
    public void onFinish() {
    }
}
