// Stands in for in.ishankhanna.tinglingsquares.TinglingSquaresView (a loading-view library that no
// registry serves). Own small view written from the app's calls: a 2x2 grid of squares that light up
// one after the other once start(delay) is called.
package in.ishankhanna.tinglingsquares;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The cache cleaner's loading mark: a 2x2 grid of squares that light up one after the other.
 */
public class TinglingSquaresView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ValueAnimator animator = ValueAnimator.ofInt(0, 4);
    public int lit;

    public TinglingSquaresView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            lit = (Integer) animation.getAnimatedValue() % 4;
            invalidate();
        });
    }

    /**
     * Starts the animation after the given delay in milliseconds.
     */
    public void start(long delay) {
        animator.setStartDelay(delay);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 2f;
        int[] order = {0, 1, 3, 2};
        for (int i = 0; i < 4; i++) {
            paint.setColor(order[lit] == i ? 0xFF17D7EF : 0xFF90A4AE);
            float left = (i % 2) * cell;
            float top = (i / 2) * cell;
            canvas.drawRect(left + 2, top + 2, left + cell - 2, top + cell - 2, paint);
        }
    }
}
