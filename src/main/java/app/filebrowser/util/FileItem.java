/*
 * Plain holder pairing a file with a page index and a count.
 */
package app.filebrowser.util;

import java.io.File;

public class FileItem {
  public File file;
  public int pageIndex;
  public int count;

  public int getCount() {
    return this.count;
  }

}
