/*
 * Removes one download record by id through the download DAO, then deletes its file from disk if
 * the file exists.
 */
package download.cleanup;

import app.download.core.AppInitializer;

import java.io.File;

public final class DeleteFileRunnable implements Runnable {

    public final int downloadId;
    public final String filePath;

    public DeleteFileRunnable(int downloadId, String filePath) {
        this.downloadId = downloadId;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        AppInitializer.INSTANCE.getDownloadDao().remove(downloadId);
        File file = new File(filePath);
        if (file.exists()) {
            // The boolean result of delete is not checked, so a file that cannot be removed stays
            // on disk.
            file.delete();
        }
    }

}
