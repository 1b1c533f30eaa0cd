/*
 * Draws a radar display: four concentric stroked rings centred in the view, plus a filled disc
 * painted with a sweep gradient. The disc is drawn after the canvas is concatenated with matrix,
 * so it turns with whatever transform matrix holds. Colours come from the RadarScanView styleable
 * attributes and fall back to the field defaults. onSizeChanged sets the centre and radius that
 * onDraw reads. start() posts scanRunnable, built around this view, on handler; stopScan() sets
 * stopped and removes any pending post, and the stopped flag keeps repeated start() calls from
 * queueing the runnable more than once.
 */
package com.app.share.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import app.share.core.views.RadarScanRunnable;
import com.drasator.shareall.R;

/**
 * A view that draws radar rings and a rotating sweep.
 */
public class RadarScanView extends View {

    public Paint ringPaint;
    public Paint sweepPaint;

    public int ringColor         = Color.parseColor("#0068C1");
    /**
     * Alpha 0x99 makes the opaque end of the sweep partly see-through, while the ring colour is
     * fully opaque.
     */
    public int sweepColor        = Color.parseColor("#990068C1");
    public int fadeColor         = Color.parseColor("#500068C1");

    public int start;
    public Matrix matrix;
    public boolean stopped       = true;

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the view, and scanRunnable runs on that thread.
     */
    public Handler handler       = new Handler();

    public int centerX, centerY;
    /**
     * Set to the shorter side in onSizeChanged, and every radius in onDraw is a fraction of it, so
     * the outermost ring's radius is 3/7 of that side.
     */
    public int maxRadius;

    /**
     * 300 dp in pixels, used when the parent does not impose an exact size.
     */
    public int defaultWidth;
    public int defaultHeight;

    public Runnable scanRunnable = new RadarScanRunnable(this);

    public RadarScanView(Context context) {
        super(context);
        initAttributes(null, context);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, context);

    }

    public RadarScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadarScanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, context);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer fractions of maxRadius; for a 700-pixel square they give rings of radius 100,
        // 175, 233 and 300.
        canvas.drawCircle(centerX, centerY, maxRadius/7, ringPaint);
        canvas.drawCircle(centerX, centerY, maxRadius/4, ringPaint);
        canvas.drawCircle(centerX, centerY, maxRadius/3, ringPaint);
        canvas.drawCircle(centerX, centerY, maxRadius*3/7, ringPaint);

        // Colour 0 is fully transparent, so the sweep fades from clear to sweepColor around the
        // centre. A new shader is built on each frame from the current centre.
        Shader shader = new SweepGradient(centerX, centerY, 0, sweepColor);
        sweepPaint.setShader(shader);

        // Applied after the rings, so only the sweep disc is transformed.
        canvas.concat(matrix);

        // Uses the paint's default fill style, so the gradient fills a disc the same size as the
        // outer ring.
        canvas.drawCircle(centerX, centerY, 3*maxRadius/7, sweepPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width;
        // EXACTLY takes the parent's size, AT_MOST caps the default at the parent's limit, and
        // UNSPECIFIED uses the default; height follows the same rules.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(defaultWidth, widthSize);
        } else {
            width = defaultWidth;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(defaultHeight, heightSize);
        } else {
            height = defaultHeight;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        maxRadius = Math.min(w, h);
    }

    /**
     * stopped starts as true, so the first call posts the runnable, and calls made while it is
     * running post nothing more.
     */
    public void start() {
        if (stopped) {
            handler.post(scanRunnable);
        }
        stopped = false;
    }

    public void stopScan() {
        stopped = true;
        // Removes any queued post of the runnable, so it cannot run again from the queue.
        handler.removeCallbacks(scanRunnable);
    }

    public final void initAttributes(AttributeSet attrs, Context context) {
        if (attrs != null) {
            // Reads indices 0, 1 and 2 of the styleable as the ring, sweep and fade colours. The
            // field initialisers have already run by this point, so their values act as the
            // defaults. The array must be recycled after use.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarScanView);

            ringColor = typedArray.getColor(0, ringColor);
            sweepColor = typedArray.getColor(1, sweepColor);
            fadeColor = typedArray.getColor(2, fadeColor);

            typedArray.recycle();
        }

        ringPaint = new Paint();
        ringPaint.setColor(ringColor);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);

        sweepPaint = new Paint();
        sweepPaint.setColor(sweepColor);
        sweepPaint.setAntiAlias(true);

        // 300 dp converted to pixels and rounded to the nearest whole pixel; at density 2.0 this
        // is (int) 600.5 = 600.
        defaultWidth = (int) (300 * context.getResources().getDisplayMetrics().density + 0.5f);
        defaultHeight = (int) (300 * context.getResources().getDisplayMetrics().density + 0.5f);

        matrix = new Matrix();
    }
}
