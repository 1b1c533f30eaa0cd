/*
 * Extends the AndroidX RecyclerView so it can trade visibility with an optional empty view: once
 * an adapter and an empty view are both set, the list shows only when the adapter has items, and
 * the empty view only when it has none. setAdapter moves the one shared data observer from the old
 * adapter to the new one and then re-checks. setEmptyView re-checks at once.
 */
package com.drasator.shareall.cachecleaner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.cleaner.widget.EmptyViewObserver;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * One observer instance, built with this view, is shared across adapters, so setAdapter can
     * unregister exactly the object it registered earlier.
     */
    public final AdapterDataObserver dataObserver = new EmptyViewObserver(this);
    public View emptyView;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void refreshEmptyView(RecyclerView rv) {
        rv.toggleEmptyView();

    }

    /**
     * Does nothing until both an empty view and an adapter exist. For example, zero items hides
     * the list (GONE) and shows the empty view, and three items does the reverse.
     */
    public final void toggleEmptyView() {
        if (this.emptyView != null && this.getAdapter() != null) {
            Adapter adapter = this.getAdapter();
            boolean isEmpty = adapter.getItemCount() == 0;
            this.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            this.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = this.getAdapter();
        AdapterDataObserver dataObserver;
        // Unregistering before super.setAdapter keeps the old adapter from still reaching this
        // view's observer after the swap.
        if (oldAdapter != null) {
            dataObserver = this.dataObserver;
            oldAdapter.unregisterAdapterDataObserver(dataObserver);

        }


        super.setAdapter(adapter);
        if (adapter != null) {
            dataObserver = this.dataObserver;
            adapter.registerAdapterDataObserver(dataObserver);
        }

        // Re-checks at once, because the new adapter may already hold items; with a null adapter
        // the visibility is left unchanged.
        this.toggleEmptyView();
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
        this.toggleEmptyView();
    }
}
