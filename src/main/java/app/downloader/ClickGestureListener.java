/*
 * Gesture callbacks for the detector built in RecyclerItemTouchListener. A single tap is reported
 * as handled, and a long press is mapped to the row under the finger and passed to the owner's
 * listener, cast to ItemClickListener.
 */
package app.downloader;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.downloader.ui.ItemClickListener;

public class ClickGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerItemTouchListener owner;
    public final RecyclerView recyclerView;

    public ClickGestureListener(RecyclerItemTouchListener owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes the detector's onTouchEvent return true for a tap, which is the
        // signal the owner checks before toggling a selection.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

        // Touches outside any row give a null child and are ignored, as are presses when no
        // listener is set.
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && owner.mListener != null) {
            int position = recyclerView.getChildAdapterPosition(childView);
            ((ItemClickListener) owner.mListener).onLongItemClick(childView, position);
        }
    }
}
