/*
 * Countdown timer that, on every tick, starts two new four-second ARGB color animations that cycle
 * the junk-clean screen's main background and its toolbar through the same four colors; finishing
 * does nothing.
 */
package app.junk.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.CountDownTimer;

import com.drasator.shareall.R;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

public class ColorFlashTimer extends CountDownTimer {

    public final JunkCleanActivity cleanActivity;

    public ColorFlashTimer(JunkCleanActivity junkCleanActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        cleanActivity = junkCleanActivity;
    }

    public void onTick(long millisUntilFinished) {
        int[] colors = {-14438026, Color.BLUE, -23296, Color.RED};
        // ofArgb blends each color channel separately, so the background passes through mixed hues
        // rather than raw integer steps between the values.
        ObjectAnimator bgAnimator = ObjectAnimator.ofArgb(cleanActivity.findViewById(R.id.rl_mainbg), "backgroundColor", colors);
        // If the tick interval is shorter than 4000 ms, new animators start on the same views
        // while earlier ones are still running.
        bgAnimator.setDuration(4000);
        bgAnimator.start();
        ObjectAnimator toolbarAnimator = ObjectAnimator.ofArgb(cleanActivity.findViewById(R.id.toolbar), "backgroundColor", colors);
        toolbarAnimator.setDuration(4000);
        toolbarAnimator.start();
    }

    public void onFinish() {
    }
}
