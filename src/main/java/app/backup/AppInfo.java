/*
 * Holds one app's cached metadata, which AppCacheHelper fills and the backup adapter displays.
 * setPermissions stores a permission array as one '#'-joined string.
 */
package app.backup;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AppInfo implements Serializable {
	
	public String packageName, appName;
	public Bitmap icon;
	public String sizeText, path;
	public long size, installedDate;
	public int app_version;
	public boolean installed;
	public boolean checked;
	public boolean systemApp;
	public StringBuffer permissions = new StringBuffer("");
	
	public AppInfo(String packageName) {
		this.packageName = packageName;
		appName = "";
		icon = null;
		sizeText = "";
		size = 0;
		path = "";
		installed = false;
		checked = false;
		systemApp = false;
	}

	public int getAppVersion() {
		return app_version;
	}

	public long getInstalledDate() {
		return installedDate;
	}
	
	/**
	 * A null array leaves the previous value in place. Otherwise ['A','B','C'] becomes 'A#B#C'
	 * with no trailing separator, and an empty array gives ''.
	 */
	public void setPermissions(String[] permissions) {
		if (permissions != null) {
	        String[] value = new String[permissions.length];
	        StringBuffer stringBuffer = new StringBuffer("");
			for (int i = 0; i < permissions.length; i++) {
				if (i != permissions.length - 1) {
					stringBuffer.append(permissions[i] + "#");
				} else {
					stringBuffer.append(permissions[i]);
		        }
			}
			this.permissions = stringBuffer;
		}
	}
}
