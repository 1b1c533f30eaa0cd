/*
 * Forwards a long press on a media grid cell to MediaGridFragment, which offers view and details
 * options for that position, and consumes the event so no tap follows.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

public class GridLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MediaGridFragment fragment;

    public GridLongClickListener(MediaGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        MediaGridFragment.onItemLongPress(fragment, position, view);
        return true;
    }
}
