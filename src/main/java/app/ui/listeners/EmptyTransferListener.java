package app.ui.listeners;

import com.drasator.shareall.activity.MainActivity;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;

import java.util.List;

// Result callback that ignores the fetch result.
public class EmptyTransferListener implements FileFetchTask.ResultCallback {
    /**
     * The activity argument is accepted but not stored; nothing here keeps a reference to it.
     */
    public EmptyTransferListener(MainActivity activity) {}

    @Override
    public void onResult(int requestCode, List<MediaInfo> mediaInfos, String message, List<MediaInfo> arrayList) {}
}
