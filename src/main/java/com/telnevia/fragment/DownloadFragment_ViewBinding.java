/*
 * Binds DownloadFragment to its layout. It stores the list, refresh, count, empty-label and filter
 * views on the fragment and loads the sort option strings. It also attaches listeners to the
 * download-status icon and the sort layout, each built from this binding and the fragment. unbind
 * nulls the stored views, detaches both listeners, and throws if called a second time.
 */
package com.telnevia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.shareall.R;

import app.downloader.ui.AddButtonListener;
import app.downloader.ui.SortButtonListener;

public class DownloadFragment_ViewBinding implements Unbinder {
    public DownloadFragment target;

    public View viewDownloadStatus;
    public View viewSortLayout;

    public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.mFileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mFileSize'", TextView.class);
        // castView only checks that this view is an ImageView. The view is kept here for unbind,
        // not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.download_status, "field 'mPaseLInkClick' and method 'setPasteLink'");
        Utils.castView(view, R.id.download_status, "field 'mPaseLInkClick'", ImageView.class);
        viewDownloadStatus = view;
        view.setOnClickListener(new AddButtonListener(this, target));
        // The sort TextView is only checked for presence. Nothing keeps the result.
        Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout' and method 'setSort'");
        // Type check only. The sort layout must be a LinearLayout, and the view itself is kept in
        // viewSortLayout.
        Utils.castView(view, R.id.sort_layout, "field 'mSortLayout'", LinearLayout.class);
        viewSortLayout = view;
        view.setOnClickListener(new SortButtonListener(this, target));
        target.noTextDisplay = Utils.findRequiredViewAsType(source, R.id.notext, "field 'noTextDisplay'", TextView.class);
        target.mFilterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'mFilterText'", TextView.class);
        // Loaded from resources rather than looked up as a view. Since it is not a view, unbind
        // leaves it set.
        target.sorting_options = source.getContext().getResources().getStringArray(R.array.sort_list);
    }

    @Override
    public void unbind() {
        DownloadFragment target = this.target;
        // After the first unbind, target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.mFileSize = null;
        target.noTextDisplay = null;
        target.mFilterText = null;

        // Removing both listeners stops these views from keeping the binding and the fragment
        // reachable.
        viewDownloadStatus.setOnClickListener(null);
        viewDownloadStatus = null;
        viewSortLayout.setOnClickListener(null);
        viewSortLayout = null;
    }
}
