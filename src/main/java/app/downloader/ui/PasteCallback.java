/*
 * Progress hook for PasteFilesTask. Each pasted item bumps a shared counter and publishes the
 * fraction done.
 */
package app.downloader.ui;

import app.filebrowser.CopyProgressListener;

import java.io.File;

public class PasteCallback implements CopyProgressListener {

    public final PasteFilesTask task;
    public final int[] counts;
    public final int total;

    public PasteCallback(PasteFilesTask task, int[] counts, int total) {
        this.task = task;
        this.counts = counts;
        this.total = total;
    }

    @Override
    public void onItemPasted(File item) {
        // The one-element array lets the task and this callback share a mutable count. Example: 3
        // of 12 publishes 0.25.
        counts[0]++;
        PasteFilesTask.reportProgress(task, new Float[]{(float) counts[0] / total});
    }
}
