/*
 * Debounced click handler that calls setSort on the held DownloadFragment. Of its two constructor
 * arguments, only the fragment is stored.
 */
package app.downloader.ui;

import android.view.View;

import com.telnevia.fragment.DownloadFragment;
import com.telnevia.fragment.DownloadFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SortButtonListener extends DebouncingOnClickListener {

    public final DownloadFragment fragment;

    public SortButtonListener(DownloadFragment_ViewBinding downloadFragment_viewbinding, DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.setSort();
    }
}
