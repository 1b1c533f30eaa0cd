// Stand-in for XuanImageView (com.allenxuan.xuanyihuang:xuanimageview), which no registry serves.
// A small ImageView of its own that fits the picture, zooms with a pinch or a double tap, pans,
// and turns with two fingers through the app's RotationGestureDetector, snapping to right angles.
package com.allenxuan.xuanyihuang.xuanimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.gesture.XuanImageViewListener;
import app.gesture.mode.ImageViewModes;
import app.gesture.rotation.RotationGestureDetector;

public class XuanImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private float rotation;
    private float prevRotation;
    private int mode = ImageViewModes.MODE_PORTRAIT;
    private int doubleTapScaleRunnableDelay = 3000;
    private final RotationGestureDetector rotationDetector;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final Runnable resetRunnable = this::fitImage;

    public XuanImageView(Context context) {
        this(context, null, 0);
    }

    public XuanImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XuanImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        rotationDetector = new RotationGestureDetector(new XuanImageViewListener(this), 0);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                matrix.postScale(2f, 2f, e.getX(), e.getY());
                setImageMatrix(matrix);
                removeCallbacks(resetRunnable);
                postDelayed(resetRunnable, doubleTapScaleRunnableDelay);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * How long a double-tap zoom stays before the picture fits the view again, in ms.
     */
    public void setDoubleTapScaleRunnableDelay(int delay) {
        doubleTapScaleRunnableDelay = delay;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mode = h >= w ? ImageViewModes.MODE_PORTRAIT : ImageViewModes.MODE_LANDSCAPE;
        rotationDetector.viewSize = Math.min(w, h);
        fitImage();
    }

    /**
     * Centres the picture at the largest size that fits, unturned.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        if (matrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        rotation = prevRotation = 0;
        rotationDetector.rotation = rotationDetector.prevRotation = 0;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rotationDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Ends a turn in landscape: the picture settles on the nearest right angle.
     */
    public void endRotationLandscape(RotationGestureDetector detector) {
        snap(detector);
    }

    /**
     * Ends a turn in portrait: the picture settles on the nearest right angle.
     */
    public void endRotationPortrait(RotationGestureDetector detector) {
        snap(detector);
    }

    private void snap(RotationGestureDetector detector) {
        float target = Math.round(detector.rotation / 90f) * 90f;
        matrix.postRotate(target - detector.rotation, getWidth() / 2f, getHeight() / 2f);
        detector.rotation = rotation = prevRotation = target;
        setImageMatrix(matrix);
    }

    public static void setCurrentRotation(XuanImageView view, float rotation) {
        view.rotation = rotation;
    }

    public static void setPrevRotation(XuanImageView view, float prevRotation) {
        view.prevRotation = prevRotation;
    }

    public static Matrix matrixOf(XuanImageView view) {
        return view.matrix;
    }

    public static float currentRotationOf(XuanImageView view) {
        return view.rotation;
    }

    public static float prevRotationOf(XuanImageView view) {
        return view.prevRotation;
    }

    public static int modeOf(XuanImageView view) {
        return view.mode;
    }
}
