/*
 * Eagerly created shared holder for a selected app entry and media item.
 */
package app.filebrowser.util;

import app.filemanager.fetch.MediaInfo;
import app.backup.AppInfo;

public class AppState {
  public static AppState instance = new AppState();
  public AppInfo browser;
  public MediaInfo selection;

}
