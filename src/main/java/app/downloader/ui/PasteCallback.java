package app.downloader.ui;

import app.filebrowser.CopyProgressListener;

/**
 * counts is a one-element array so the running count can be updated in place and compared with
 * total.
 */
public class PasteCallback implements CopyProgressListener {

    public final PasteFilesTask task;
    public final int[] counts;
    public final int total;

    public PasteCallback(PasteFilesTask task, int[] counts, int total) {
        this.task = task;
        this.counts = counts;
        this.total = total;
    }
}
