/*
 * File filter that rejects every file the platform reports as hidden.
 */
package app.filebrowser.util;

import java.io.File;
import java.io.FileFilter;

public final class VisibleFileFilter implements FileFilter {

  @Override
  public boolean accept(File file) {
    return !file.isHidden();
  }
}
