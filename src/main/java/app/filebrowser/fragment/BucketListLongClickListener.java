/*
 * Consumes every long press on a bucket list row without acting on it, so no tap fires afterward;
 * the constructor ignores its fragment.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

public class BucketListLongClickListener implements AdapterView.OnItemLongClickListener {
    public BucketListLongClickListener(BucketListFragment fragment) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        return true;
    }
}
