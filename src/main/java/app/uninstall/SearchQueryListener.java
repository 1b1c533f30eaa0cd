package app.uninstall;

import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

/**
 * Links the uninstaller's search box to its app list: every text change filters the adapter, and a
 * submit closes the search view and collapses its menu item.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MenuItem searchMenuItem;
    public final BatchUninstaller uninstaller;

    public SearchQueryListener(BatchUninstaller BatchUninstaller, MenuItem allApps) {
        this.uninstaller = BatchUninstaller;
        this.searchMenuItem = allApps;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        System.out.println("here is the query text " + query);
        // Iconifies only when the view is expanded, so a repeated submit leaves a closed view as
        // it is.
        if (!BatchUninstaller.getSearchView(uninstaller).isIconified()) {
            BatchUninstaller.getSearchView(uninstaller).setIconified(true);
        }
        this.searchMenuItem.collapseActionView();
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Empty or null text becomes an empty filter; any other text is passed through unchanged.
        if (TextUtils.isEmpty(s)) {
            BatchUninstaller.getAdapter(uninstaller).filterApps("");
        } else {
            BatchUninstaller.getAdapter(uninstaller).filterApps(s);
        }
        // Returning true marks the change as handled here.
        return true;
    }
}
