package app.media.service;

import app.util.AppUtils;

import com.telnevia.service.MediaListenerService;

import java.util.TimerTask;

/**
 * Timer task that compares a file's current size with an expected size; on a match it notifies
 * once and stops its own checks.
 */
public class PendingFileCheckTask extends TimerTask {
    private final MediaListenerService listenerService;
    private final String filePath;
    private final String fileName;
    private final long expectedSize;
    private final String alertPath;

    public PendingFileCheckTask(MediaListenerService listenerService, String filePath, String fileName, long expectedSize, String alertPath) {
        this.listenerService = listenerService;
        this.filePath = filePath;
        this.fileName = fileName;
        this.expectedSize = expectedSize;
        this.alertPath = alertPath;
    }


        @Override
        public void run() {
            // The size is read again for the final log, so the logged value can differ from the
            // one compared here.
            long length = listenerService.getFileSize(this.filePath);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("MediaListenerService.runndjdjjd");
            AppUtils.printBuilder(stringBuilder,this.fileName,System.out);
            // Only an exact match counts; a file that grows past expectedSize never triggers the
            // notice.
            if (this.expectedSize == length) {
                StringBuilder sb = new StringBuilder();
                sb.append("MediaListenerService.alertdialog001");
                sb.append(this.expectedSize);
                sb.append(" ");
                sb.append(length);
                sb.append(this.fileName);
                AppUtils.printBuilder(sb,this.alertPath,System.out);

                MediaListenerService.notifyMediaAdded(this.listenerService, this.alertPath, this.fileName);

                // Cancelling this task stops this file's checks; other files' checks on the
                // shared timer go on.
                cancel();

            }
            AppUtils.printBuilder(new StringBuilder().append("MediaListenerService.run"), this.filePath, System.out);

            System.out.println("MediaListenerService.run filepathddkkdkfkf" + this.listenerService.getFileSize(this.filePath));

        }

}
