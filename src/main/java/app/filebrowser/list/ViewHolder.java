/*
 * Caches an item root's child views by id so rebinding skips repeated findViewById;
 * FileListAdapter tags each inflated row with one.
 */
package app.filebrowser.list;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    public final View root;
    public final SparseArray<View> viewCache = new SparseArray<>(3);

    public ViewHolder(View root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = viewCache.get(viewId);
        // check if exists
        if (view == null) {
            view = root.findViewById(viewId); // find the view with id
            viewCache.put(viewId, view);
            // An id that is not found throws, and its cached null makes the next call search
            // again.
            if (view == null)
                throw new NullPointerException(
                        "Cannot find requested view id " + String.valueOf(viewId) // error
                );
        }
        return (T) view;
    }

}
