package com.app.share.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Swings a view back and forth by up to the given angle in degrees about its centre, ending where
 * it started.
 */
public class MyAnimation extends Animation {
    public final View view;
    public final float degrees;

    public MyAnimation(View view, float degrees) {
        this.view = view;
        this.degrees = degrees;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float angle = degrees * (float) Math.sin(2 * Math.PI * interpolatedTime);
        t.getMatrix().setRotate(angle, view.getWidth() / 2f, view.getHeight() / 2f);
    }
}
