/*
 * Handles a long press on a backup row by opening the fragment's options dialog for that position
 * and view, and returns true so the press is consumed.
 */
package app.backup;

import android.view.View;
import android.widget.AdapterView;

public class AppItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final BackupFragment fragment;

    public AppItemLongClickListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        BackupFragment.showItemOptions(fragment, position, view);
        return true;
    }
}
