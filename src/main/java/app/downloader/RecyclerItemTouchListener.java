package app.downloader;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnevia.fragment.DownloadFragment;

import app.downloader.ui.ItemClickListener;

/**
 * Detects taps and long presses on RecyclerView rows through a GestureDetector.
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener  {

    /**
     * Hears a long press on a row. The listener passed in must also be an ItemClickListener,
     * because the casts depend on it.
     */
    public interface OnItemClickListener {
        void onLongItemClick(View view, int position);
    }

    public GestureDetector gestureDetector;
    public OnItemClickListener mListener;

    public RecyclerItemTouchListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        gestureDetector = new GestureDetector(context, new ClickGestureListener(this, recyclerView));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && mListener != null && gestureDetector.onTouchEvent(e)) {
            int position = view.getChildAdapterPosition(childView);
            ItemClickListener itemClickListener = (ItemClickListener) mListener;
            // a tap only toggles the item while the fragment is in selection mode
            if (DownloadFragment.isSelectionActive(itemClickListener.downloadFragment)) {
                DownloadFragment.toggleSelection(itemClickListener.downloadFragment, position);
            }
        }
        // Always false, so the RecyclerView still receives the events for scrolling and child
        // clicks.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView v, MotionEvent event) {

    }
}
