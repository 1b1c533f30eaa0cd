package app.update;

import java.util.Comparator;

public class UpdateNameAscComparator implements Comparator {
    public UpdateNameAscComparator(UpdateNameSortClickListener updateNameSortClickListener) {}

    public int compare(Object obj, Object obj2) {
        AppInfo appInfo = (AppInfo) obj;
        // Case-insensitive A-to-Z by appName text; a null appName throws NullPointerException
        // here.
        return appInfo.appName.toString().compareToIgnoreCase(((AppInfo) obj2).appName.toString());
    }
}
