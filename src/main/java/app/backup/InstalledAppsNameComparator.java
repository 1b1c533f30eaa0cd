/*
 * Orders AppInfo objects by appName in case-sensitive String order; the fragment argument is not
 * used.
 */
package app.backup;

import java.util.Comparator;

public class InstalledAppsNameComparator implements Comparator {
  public InstalledAppsNameComparator(InstalledAppsFragment frag) {
  }

  @Override
  public int compare(Object obj, Object obj2) {
    return ((AppInfo) obj).appName.compareTo(((AppInfo) obj2).appName);
  }
}
