/*
 * Callback that receives progress as a whole-number percent value.
 */
package app.share.listener;

public interface ProgressListener {
    void onProgress(int percent);
}
