/*
 * Runs SendActivity.runSearch only when the user submits a query; typing does nothing.
 */
package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

import com.drasator.shareall.activity.SendActivity;

public class SendSearchQueryListener implements SearchView.OnQueryTextListener {

    private final SendActivity activity;

    public SendSearchQueryListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        SendActivity.runSearch(activity, query);
        // Returning false leaves the SearchView's default submit action in place after the search
        // runs.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
