/*
 * Runs MainActivityV2's search when a query is submitted; typing alone triggers nothing.
 */
package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

import com.drasator.shareall.activity.MainActivityV2;

public class MainActivityV2SearchListener implements SearchView.OnQueryTextListener 
{
    public final MainActivityV2 activity;

    public MainActivityV2SearchListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    public boolean onQueryTextSubmit(String query) {
        MainActivityV2.search(activity, query);
        // Returning false marks the submit as unhandled, so SearchView also performs its default
        // action.
        return false;
    }

    public boolean onQueryTextChange(String query) {
        // No live filtering: every text change is reported as unhandled.
        return false;
    }

}
