/*
 * Filters an AppListAdapter's apps by name prefix for an UpdateForDownLoadedApp screen. As with
 * any android.widget.Filter, performFiltering runs on a worker thread and publishResults on the UI
 * thread. The first builds the adapter's filteredList from allApps, which holds no ad
 * placeholders. The second pushes that list back through replaceItems, which re-inserts the
 * placeholders, or shows the empty view when nothing matched.
 */
package app.update;

import android.view.View;
import android.widget.Filter;

import com.drasator.shareall.softwareupdate.UpdateForDownLoadedApp;

import app.util.AppUtils;

import java.util.ArrayList;

public class AppFilter extends Filter {
    public final AppListAdapter adapter;

    public AppFilter(AppListAdapter appListAdapter) {
        adapter = appListAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        System.out.println("here is the final 0432 " + constraint);
        FilterResults filterResults = new FilterResults();
        // A fresh list is set on every call, so matches from an earlier query never carry over.
        AppListAdapter.setFilteredList(adapter,new ArrayList());
        // A null or empty constraint fills filteredList with every app in allApps.
        if (constraint == null || constraint.length() == 0) {
            System.out.println("here is the final 0432  if ");
            AppListAdapter.getFilteredList(adapter).addAll(AppListAdapter.getAllApps(adapter));
            filterResults.count = AppListAdapter.getFilteredList(adapter).size();
            filterResults.values = AppListAdapter.getFilteredList(adapter);
        } else {
            // Matching is a case-insensitive prefix test on appName: "ch" matches "Chrome" and
            // "chess" but not "Google Chrome".
            String constraintString = String.valueOf(constraint);

            System.out.println("here is the final 0432  else " + constraint + "  " + AppListAdapter.getDisplayList(adapter).size());
            constraintString = constraintString.toLowerCase();
            for (int i = 0; i < AppListAdapter.getAllApps(adapter).size(); i++) {
                System.out.println("here is the final dummy" + AppListAdapter.getAllApps(adapter).size());
                if (String.valueOf(((AppInfo) AppListAdapter.getAllApps(adapter).get(i)).appName).toLowerCase().startsWith(constraintString.toString())) {
                    // Each match is copied field by field into a new AppInfo, so filtered rows are
                    // separate objects from those in allApps.
                    AppInfo dummynew = new AppInfo();
                    dummynew.appName = ((AppInfo) AppListAdapter.getAllApps(adapter).get(i)).appName;
                    dummynew.sizeLabel = ((AppInfo) AppListAdapter.getAllApps(adapter).get(i)).sizeLabel;
                    dummynew.size = ((AppInfo) AppListAdapter.getAllApps(adapter).get(i)).size;
                    dummynew.installDate = ((AppInfo) AppListAdapter.getAllApps(adapter).get(i)).installDate;
                    dummynew.packageName = ((AppInfo) AppListAdapter.getAllApps(adapter).get(i)).packageName;
                    dummynew.image = ((AppInfo) AppListAdapter.getAllApps(adapter).get(i)).image;
                    AppListAdapter.getFilteredList(adapter).add(dummynew);
                    System.out.println("here is the final data " + AppListAdapter.getFilteredList(adapter).size());
                    // count and values are set only inside a match, so a query with no match
                    // returns count 0 and null values.
                    filterResults.count = AppListAdapter.getFilteredList(adapter).size();
                    filterResults.values = AppListAdapter.getFilteredList(adapter);
                }
            }
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        AppUtils.printConcat("constraint ", constraint, System.out);
        System.out.println("here if the final result value " + results.values);
        AppUtils.printBuilderInt(AppUtils.newStringBuilder("here is final  result count "), results.count, System.out);
        System.out.println("here is the final count " + results.count);
        AppListAdapter appListAdapter = adapter;
        int count = results.count;
        // Only a non-empty query with no match reaches this branch. An empty allApps with no query
        // still sets values and goes on to replaceItems with an empty list. The context must be an
        // UpdateForDownLoadedApp, or these casts throw.
        if (results.values == null && count <= 0) {
            ((UpdateForDownLoadedApp) AppListAdapter.getContext(appListAdapter)).emptyView.setVisibility(View.VISIBLE);
            ((UpdateForDownLoadedApp) AppListAdapter.getContext(adapter)).listView.setVisibility(View.GONE);
            AppListAdapter.getDisplayList(adapter).clear();
            adapter.notifyDataSetChanged();
            System.out.println("here is the final count array " + AppListAdapter.getDisplayList(adapter).size());
            return;
        }
        // displayList is replaced right away by replaceItems, which copies filteredList, adds ad
        // placeholders at positions 5, 20, 30 and so on, and refreshes the list.
        AppListAdapter.setDisplayList(adapter,(ArrayList) results.values);
        adapter.replaceItems(AppListAdapter.getFilteredList(adapter));
        ((UpdateForDownLoadedApp) AppListAdapter.getContext(adapter)).emptyView.setVisibility(View.GONE);
        ((UpdateForDownLoadedApp) AppListAdapter.getContext(adapter)).listView.setVisibility(View.VISIBLE);
    }
}
