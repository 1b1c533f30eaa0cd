/*
 * Process-wide holder for the app picked for a new backup, which the installed-apps list reads
 * once it has loaded.
 */
package app.backup;

public class BackupHolder {
  public static BackupHolder INSTANCE = new BackupHolder();
  public AppInfo selectedApp;

  public static BackupHolder getInstance() {
    return INSTANCE;
  }
}
