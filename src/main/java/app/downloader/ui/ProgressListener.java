/*
 * Implements FileUtils.FileProgressListener and stores a FilesSelectListener. It declares no
 * methods of its own.
 */
package app.downloader.ui;

import app.filebrowser.util.FileUtils;

public class ProgressListener implements FileUtils.FileProgressListener {

    public final FilesSelectListener listener;

    public ProgressListener(FilesSelectListener listener) {
        this.listener = listener;
    }    
}
