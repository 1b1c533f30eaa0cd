/*
 * Sorts files newest first: a file modified at 200 comes before one at 100, and equal times give
 * 0.
 */
package app.filebrowser.util;

import java.io.File;
import java.util.Comparator;

public final class ModifiedTimeComparator implements Comparator {

  @Override
  public int compare(Object o1, Object o2) {
    return ((File) o1).lastModified() > ((File) o2).lastModified() ? -1 : ((File) o1)
        .lastModified() < ((File) o2).lastModified() ? 1 : 0;
  }
}
