/*
 * Wraps the private SharedPreferences file 'AllBackupPreference' in one lazily created instance.
 * Its typed getters fall back to a default when a key is absent.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

public class BackupPreferences {

	public static BackupPreferences instance;
	public SharedPreferences share;

	public BackupPreferences(Context context) {
		share = context.getSharedPreferences("AllBackupPreference", Context.MODE_PRIVATE);
	}

	public static BackupPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new BackupPreferences(context);
		}
		return instance;
	}

	public int getAppLanguage() {
		return share.getInt("app_lang", 0);
	}

	public String getStoragePath() {
		// The default backup location is Tech_ShareGO/Archived under external storage, used until
		// 'app_storage_path' holds another value.
		String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Tech_ShareGO";
		String path = rootPath + File.separator + "Archived";
		return share.getString("app_storage_path", path);
	}

	public boolean isShowHidden() {
		return share.getBoolean("show_hidden",true);
	}

	public String getUserImagePath() {
		return share.getString("user.imagepath", "NA");
	}

	public boolean isProfileSetup() {
		return share.getBoolean("is_profile_setup",false);
	}

	public void setUserImagePath(String newPath) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString("user.imagepath", newPath);
		// commit writes the change synchronously on the calling thread.
		editor.commit();
	}

	public String getUserName() {
		return share.getString("user_name","");
	}
}
