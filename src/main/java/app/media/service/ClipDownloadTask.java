/*
 * Runs over a Set of links, each cast to String, and uses the shared ClipTask both as input,
 * through its source, and as output, through its fileName and downloadQueued fields. The source is
 * fetched again for every link and decides which extensions are recognised; queuing goes through
 * ClipTask.startDownload with the link, the target folder and the chosen name.
 */
package app.media.service;

import android.util.Log;

import app.downloader.AppUtils;

import com.telnevia.service.ClipBoardService;

import java.util.Set;

/**
 * For each link, builds a file name from the task's source and the link's extension, then queues a
 * download into AppUtils.downloadedMediaDir.
 */
public class ClipDownloadTask implements Runnable {

    final ClipBoardService.ClipTask task;
    /**
     * Raw Set; every element must be a String or the casts below throw ClassCastException.
     */
    final Set links;
    public ClipDownloadTask(ClipBoardService.ClipTask task, Set links){
        this.task = task;
        this.links = links;
    }

    @Override
    public void run() {
        for (Object link : this.links) {
            // A null source makes this string switch throw NullPointerException; a source matching
            // no case leaves fileName as it was.
            switch (ClipBoardService.ClipTask.getSource(task)) {
                case "downloaded_with_insta":
                    // Checks use contains in order, so ".mp4" wins when a link holds both ".mp4"
                    // and ".jpg"; with the clock at 1000 ms such a link becomes "1000insta.mp4".
                    if (((String) link).contains(".mp4")) {
                        task.fileName = System.currentTimeMillis() + "insta" + ".mp4";
                    } else if (((String) link).contains(".jpg") || ((String) link).contains(".jpeg")) {
                        task.fileName = System.currentTimeMillis() + "insta" + ".jpg";
                    }
                    break;

                case "downloaded_with_facebook":
                    if (((String) link).contains(".mp4")) {
                        task.fileName = System.currentTimeMillis() + "fb"+".mp4";
                    } else if (((String) link).contains(".jpg") || ((String) link).contains(".jpeg")) {
                        task.fileName = System.currentTimeMillis() + "fb"+".jpg";
                    }
                    break;

                // Unlike the first two cases, a link with only ".jpeg" is not recognised here or
                // in the next case.
                case "downloaded_with_pinterst":
                    if (((String) link).contains(".mp4")) {
                        task.fileName = System.currentTimeMillis() + "pin"+".mp4";
                    } else if (((String) link).contains(".jpg")) {
                        task.fileName = System.currentTimeMillis() + "pin" + ".jpg";
                    }
                    break;

                case "downloaded_with_tumbler":
                    if (((String) link).contains(".mp4")) {
                        task.fileName = System.currentTimeMillis() + "tum" + ".mp4";

                    } else if (((String) link).contains(".jpg")) {
                        task.fileName = System.currentTimeMillis() + "tum" + ".jpg";
                    }

                    break;

                // Widest set of types; ".png" and ".JPEG" links also get a ".jpg" name.
                case "downloaded_with_others":

                    System.out.println("DownloadingAsynTask.onPost" + link);

                    if (((String) link).contains(".mp4")) {
                        System.out.println("DownloadingAsynTask.onPost mp4 ");
                        task.fileName = System.currentTimeMillis() + "other" + ".mp4";
                    } else if (((String) link).contains(".jpg") || ((String) link).contains(".jpeg") || ((String) link).contains(".png")
                            || ((String) link).contains(".JPEG")) {
                        System.out.println("DownloadingAsynTask.onPost jpg");
                        task.fileName = System.currentTimeMillis() + "other" + ".jpg";

                    } else if (((String) link).contains(".pdf")) {
                        task.fileName = System.currentTimeMillis() + "other" + ".pdf";

                    } else if (((String) link).contains(".ppt") || ((String) link).contains(".pptx")) {
                        task.fileName = System.currentTimeMillis() + "other" + ".ppt";
                    } else if (((String) link).contains(".doc") || ((String) link).contains(".docx")) {
                        task.fileName = System.currentTimeMillis() + "other" + ".doc";
                    } else if (((String) link).contains(".apk")) {
                        task.fileName = System.currentTimeMillis() + "other" + ".apk";
                        System.out.println("DownloadingAsynTask.onPost" + task.fileName);

                    }

                    break;

            }

            // fileName lives on the shared task, so when this link set no name it may still hold
            // one from an earlier link or earlier use of the task; only null skips the download.
            if (task.fileName != null) {
                Log.d("DownloadingAsynTask", "Hello onPost url " +
                        ((String) task.fileName) + " " + ((String) link));

                // Array order is link, destination folder, file name.
                ClipBoardService.ClipTask.startDownload(task, new String[]{(String) link, AppUtils.downloadedMediaDir, (String) task.fileName});
                // Set after every queued link and never reset here.
                task.downloadQueued = true;
            }
        }
    }

}
