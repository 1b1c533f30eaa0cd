package app.cleaner.widget;

import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

import com.drasator.shareall.cachecleaner.widget.RecyclerView;

/**
 * Shows the list's empty view whenever its adapter's content changes to or from nothing.
 */
public class EmptyViewObserver extends AdapterDataObserver {
    public final RecyclerView recyclerView;

    public EmptyViewObserver(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        RecyclerView.refreshEmptyView(recyclerView);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView.refreshEmptyView(recyclerView);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        RecyclerView.refreshEmptyView(recyclerView);
    }
}
