/*
 * Adds one media item to the sending activity's selection, on the UI thread. The activity is
 * reached through the selection task's weak reference.
 */
package app.filebrowser.fragment;

import com.drasator.shareall.activity.SendActivity;

import app.filemanager.fetch.MediaInfo;

public class AddItemRunnable implements Runnable
{
    private final ImagePickerFragment.SelectionLoadTask task;
    private final MediaInfo item;

    public AddItemRunnable(ImagePickerFragment.SelectionLoadTask task, MediaInfo item)
    {
        this.task = task;
        this.item = item;
    }

    @Override
    public void run()
    {
        // If the activity has been collected, the item is dropped silently.
        SendActivity sendActivity = (SendActivity) ImagePickerFragment.SelectionLoadTask.getActivityRef(task).get();
        if (sendActivity == null)
            return;
        MediaInfo imageURL = item;
        sendActivity.add(imageURL.mediaPath, imageURL);
    }
}
