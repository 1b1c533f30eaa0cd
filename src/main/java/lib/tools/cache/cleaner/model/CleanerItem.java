package lib.tools.cache.cleaner.model;

import android.graphics.drawable.Drawable;

/**
 * One app found by the cache scan, with its cache size in bytes.
 */
public class CleanerItem {
    public final String packageName;
    public final String appName;
    public final Drawable icon;
    public final long cacheSize;

    public CleanerItem(String packageName, String appName, Drawable icon, long cacheSize) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.cacheSize = cacheSize;
    }
}
