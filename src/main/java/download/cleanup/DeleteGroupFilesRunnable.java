/*
 * Deletes every download in a group. It fetches the group's entries, rebuilds each file path from
 * directory and file name, removes the record by id, and then deletes the file if it exists.
 */
package download.cleanup;

import common.util.EventLogger;

import app.download.database.DownloadEntry;
import app.download.core.AppInitializer;

import java.io.File;
import java.util.List;

public final class DeleteGroupFilesRunnable implements Runnable {

    public final int groupId;

    public DeleteGroupFilesRunnable(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void run() {
        List<DownloadEntry> entries = AppInitializer.INSTANCE.getDownloadDao().findByGroupId(groupId);
        // A null list from the DAO means there is nothing to delete, and an empty list runs no
        // iterations.
        if (entries != null) {
            for (DownloadEntry entry : entries) {
                String filePath = EventLogger.getFilePath(entry.directory, entry.fileName);
                AppInitializer.INSTANCE.getDownloadDao().remove(entry.id);
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

}
