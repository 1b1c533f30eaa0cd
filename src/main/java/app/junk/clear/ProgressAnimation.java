/*
 * View animation that drives a ProgressBar's value instead of transforming the view. On each frame
 * the framework calls applyTransformation with an interpolated time from 0 to 1, and the bar is
 * set from that.
 */
package app.junk.clear;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import app.util.AppUtils;

public class ProgressAnimation extends Animation {
    public ProgressBar progressBar;
    public float from;
    public float  to;

    public ProgressAnimation(ProgressBar progressBar, float from, float to) {
        super();
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // progress value between from and to for the current animation time
        float value = AppUtils.computeLinear(to, from, interpolatedTime, from);
        // The cast truncates, so 49.8 shows as 49.
        progressBar.setProgress((int) value);

    }

}
