/*
 * Copies the installed APK of each chosen app into a backup folder on a background thread while a
 * progress dialog is shown. The caller sets the message and then calls execute with a one-element
 * array holding the list of apps. onPreExecute builds the dialog, doInBackground calls extractApk
 * for each app, and onPostExecute dismisses the dialog and passes the results list to the
 * callback. extractApk adds an app to that shared list only after its copy finishes, so the
 * callback sees only apps that were copied.
 */
package app.backup;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.BackupActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ApkBackupTask extends AsyncTask {
  public BackupCallback callback;
  /**
   * Only the value 2 changes behavior: it adds a dialog title, a progress maximum and per-app
   * progress updates.
   */
  public int mode = 0;
  /**
   * Holds the same AppInfo objects that were passed in, each with path set to its copy; filled on
   * the worker thread and read in onPostExecute.
   */
  public List<AppInfo> results = new ArrayList();
  /**
   * Created in onPreExecute, so doInBackground and onProgressUpdate rely on it already existing.
   */
  public ProgressDialog dialog;
  public Context mContext;
  public String message = "";

  public ApkBackupTask(BackupCallback callback, Context context) {
    this.callback = callback;
    this.mContext = context;
  }

  /**
   * Copies to "<dir>/<appName>_V<app_version>.apk", for example app "Foo/Bar" at version 2.1
   * becomes "Foo Bar_V2.1.apk"; an IOException is printed and leaves the app out of results.
   */
  public final void extractApk(AppInfo appInfo) {
    System.out.println("<<<checking ExtractAPK.extractApkOld1 " + appInfo.packageName);
    PackageInfo packageInfo = null;
    try {
      packageInfo = mContext.getPackageManager().getPackageInfo(appInfo.packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // Packages that can't be found or that carry the system flag are skipped and never reach
    // results.
    if (packageInfo == null || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
      // missing or system apps are not extracted
    }
    else {
      String appApkPath = packageInfo.applicationInfo.publicSourceDir;
      File appApkFile = new File(appApkPath);

      try {
        File dstFile;
        String filename = appInfo.appName;
        // The archive folder is used only while external storage is mounted; otherwise the app's
        // cache directory is the target.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
          dstFile = new File(BackupActivity.archivePath);
        }
        else {
          dstFile = mContext.getCacheDir();
        }
        boolean dirExist = dstFile.exists();
        // mkdirs also creates missing parent folders; if it fails, nothing is copied or recorded.
        if (!dirExist) {
          dirExist = dstFile.mkdirs();
        }
        if (dirExist) {
          System.out.println("<<<checking ExtractAPK.extractApkOld " + filename + " - " + filename.contains("/"));
          // A slash would be read as a folder separator, so each one becomes a space.
          if (filename.contains("/")) {
            filename = filename.replace('/', ' ');
          }
          dstFile = new File(dstFile.getPath() + "/" + filename + "_V" + appInfo.app_version + ".apk");

          boolean fileExist = true;
          // createNewFile returns false when the file already exists; that case still counts as
          // usable, and the copy below overwrites it.
          if (!dstFile.createNewFile()) {
            if (!dstFile.exists()) {
              fileExist = false;
            }
          }

          if (!fileExist) {
            System.out.println("<<<checking ExtractAPK.extractApkOld unable to create file");

          }
          else {
            FileInputStream fis = new FileInputStream(appApkFile);
            FileOutputStream fos = new FileOutputStream(dstFile);

            byte[] data = new byte[1024];
            int len;
            // Copies in chunks of up to 1024 bytes until read returns -1.
            while ((len = fis.read(data)) > 0) {
              fos.write(data, 0, len);
            }

            fis.close();
            fos.close();
            // The app is recorded only after both streams are closed.
            appInfo.path = dstFile.getAbsolutePath();
            results.add(appInfo);
          }
        }
      } catch (IOException ie) {
        ie.printStackTrace();
      }
    }
  }

  @Override
  public Object doInBackground(Object[] params) {
    // Only the first element of params is read, and it must be the list of apps.
    List[] objects = (List[]) params;
    boolean status = true;
    try {
      List<AppInfo> selectedApps = objects[0];
      if (mode == 2) {
        dialog.setMax(selectedApps.size());
      }

      for (AppInfo appInfo : selectedApps) {
        String[] progress = { "1", appInfo.appName };
        if (mode == 2) {
          // Each publish adds 1 to the dialog progress and shows the app name through
          // onProgressUpdate.
          publishProgress(progress);
        }
        System.out.println("<<<checking ExtractAPK.makeApk " + appInfo.path);
        extractApk(appInfo);

      }
    } catch (Exception e) {
      // An exception from one app ends the loop, but results already collected are kept.
      e.printStackTrace();
    }
    // The returned flag is true only when at least one APK was copied.
    if (results.size() <= 0) {
      status = false;
    }
    return status;
  }

  @Override
  public void onPostExecute(Object aBoolean) {
    Boolean status = (Boolean) aBoolean;
    dialog.dismiss();
    // The callback runs on the UI thread and receives the list even when it is empty.
    callback.onBackupFinished(results);
  }

  @SuppressLint("StringFormatInvalid")
  @Override
  public void onPreExecute() {
    dialog = new ProgressDialog(mContext);
    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    if (mode == 2) {
      dialog.setTitle(mContext.getString(R.string.gen_apk));
    }
    dialog.setCancelable(false);
    dialog.setMessage(String.format(Locale.getDefault(), mContext.getString(R.string.backing_up), message));
    dialog.show();
  }

  @Override
  public void onProgressUpdate(Object[] values) {
    String[] args = (String[]) values;
    // args[0] is the step to add ("1" from doInBackground) and args[1] is the new dialog text.
    int mProgress = Integer.parseInt(args[0]);
    dialog.incrementProgressBy(mProgress);
    dialog.setMessage(args[1]);
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public interface BackupCallback {
    void onBackupFinished(List<AppInfo> outputFiles);
  }

}
