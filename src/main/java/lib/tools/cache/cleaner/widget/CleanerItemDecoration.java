package lib.tools.cache.cleaner.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A thin divider between the cache cleaner's rows.
 */
public class CleanerItemDecoration extends DividerItemDecoration {
    public CleanerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
