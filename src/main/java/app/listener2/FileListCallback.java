/*
 * Callback that receives a list of File objects once they are ready.
 */
package app.listener2;

import java.io.File;
import java.util.ArrayList;

//File result callback
public interface FileListCallback {
    void onFilesReady(ArrayList<File> files);
}
