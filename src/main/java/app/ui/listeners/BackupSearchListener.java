/*
 * Forwards every change of the search text to BackupActivity.applySearch, which does the
 * filtering. Both callbacks return false, so the SearchView keeps its default handling, and
 * submitting a query does nothing extra here.
 */
package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

import com.drasator.shareall.activity.BackupActivity;

public class BackupSearchListener implements SearchView.OnQueryTextListener {
    public final BackupActivity activity;

    public BackupSearchListener(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        BackupActivity.applySearch(activity, newText);
        return false;
    }
}
