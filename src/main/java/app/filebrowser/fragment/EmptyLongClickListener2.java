package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Consumes long presses on bucket rows without acting on them.
 */
public class EmptyLongClickListener2 implements AdapterView.OnItemLongClickListener {
    public EmptyLongClickListener2(BucketListFragment fragment) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        return true;
    }
}
