// Stands in for jp.shts.android.storiesprogressview.StoriesProgressView (a story progress bar library that no
// registry serves). Own small view written from the app's calls: one horizontal bar per story, each filled over
// the story duration on the main thread; the listener hears onNext after each bar but the last, then onComplete.
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class StoriesProgressView extends LinearLayout {

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final long TICK = 50L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StoriesListener listener;
    private long storyDuration = 2000L;
    private int count;
    private int current;
    private long elapsed;
    private long lastTick;
    private boolean running;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            elapsed += now - lastTick;
            lastTick = now;
            if (current >= count) {
                running = false;
                return;
            }
            ProgressBar bar = (ProgressBar) getChildAt(current);
            bar.setProgress((int) Math.min(1000L, elapsed * 1000L / Math.max(1L, storyDuration)));
            if (elapsed < storyDuration) {
                handler.postDelayed(this, TICK);
                return;
            }
            elapsed = 0;
            current++;
            if (current < count) {
                handler.postDelayed(this, TICK);
                if (listener != null) listener.onNext();
            } else {
                running = false;
                if (listener != null) listener.onComplete();
            }
        }
    };

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int storiesCount) {
        handler.removeCallbacks(ticker);
        running = false;
        removeAllViews();
        count = storiesCount;
        current = 0;
        elapsed = 0;
        for (int i = 0; i < storiesCount; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(1000);
            addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setStoryDuration(long duration) {
        storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        listener = storiesListener;
    }

    public void startStories() {
        handler.removeCallbacks(ticker);
        current = 0;
        elapsed = 0;
        resumeTicking();
    }

    public void pause() {
        handler.removeCallbacks(ticker);
        running = false;
    }

    public void resume() {
        if (!running && current < count) resumeTicking();
    }

    public void destroy() {
        handler.removeCallbacks(ticker);
        running = false;
        listener = null;
    }

    private void resumeTicking() {
        running = true;
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(ticker, TICK);
    }
}
