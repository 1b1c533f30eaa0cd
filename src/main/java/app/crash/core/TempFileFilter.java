/*
 * Filename filter that accepts only names ending in .cls_temp.
 */
package app.crash.core;

import java.io.File;
import java.io.FilenameFilter;

public final class TempFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".cls_temp");
    }
}
