/*
 * Fills the app cache once: on its first run it stores each installed package that has a launcher
 * intent, then sets the "fetch_info" preference so that later runs do nothing. execute() uses the
 * thread-pool executor on Honeycomb and later, so this task can run alongside other AsyncTasks.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

public class AppInfoFetchTask extends AsyncTask<Void, Void, Void> {
  public Context mContext;

  public AppInfoFetchTask(Context context) {
    this.mContext = context;
  }

  @Override
  protected Void doInBackground(Void[] params) {
    if (!BackupPreferences.getInstance(mContext).share.getBoolean("fetch_info", false)) {
      AppCacheHelper cacheHelper = AppCacheHelper.getInstance(mContext);
      // GET_PERMISSIONS makes each PackageInfo passed to insertApp include its requested
      // permissions.
      for (PackageInfo packageInfo: mContext.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
        try {
          // Packages without a launcher intent are skipped; an exception for one package is
          // printed and the loop moves on.
          if (mContext.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName) != null)
            cacheHelper.insertApp(packageInfo);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      SharedPreferences.Editor editor = BackupPreferences.getInstance(mContext).share.edit();
      editor.putBoolean("fetch_info", true);
      editor.commit();
    }
    return null;
  }

  public void execute() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      execute(new Void[0]);
    }
    else {
      executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
  }

  @Override
  protected void onPostExecute(Void aVoid) {
    super.onPostExecute(aVoid);

  }
}
