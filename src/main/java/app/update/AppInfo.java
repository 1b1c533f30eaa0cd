/*
 * Holds one app row: icon, label, package name, APK size and first install time, each raw and
 * formatted.
 */
package app.update;

import android.graphics.drawable.Drawable;

public class AppInfo {

    public Drawable image;
    public CharSequence appName;
    public String packageName;
    public String sizeLabel;
    public long size;
    public long firstInstallTime;
    public String installDate;
}
