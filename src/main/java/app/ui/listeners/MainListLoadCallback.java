/*
 * Receives FileFetchTask results for MainActivityV2 and takes no action on them: onResult ignores
 * the view mode, the path and both file lists, and the constructor keeps no reference.
 */
package app.ui.listeners;

import com.drasator.shareall.activity.MainActivityV2;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;

import java.util.List;

public class MainListLoadCallback implements FileFetchTask.ResultCallback {
    public MainListLoadCallback(MainActivityV2 activity) {}

    @Override
    public void onResult(int viewMode, List<MediaInfo> systemFiles, String path, List<MediaInfo> userFiles) {
    }
}
