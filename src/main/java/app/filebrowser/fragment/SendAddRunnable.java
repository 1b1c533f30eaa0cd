/*
 * Adds one media item, by its path, to the SendActivity held by an AddAllTask's weak reference.
 * The task posts one of these to the UI thread for each item.
 */
package app.filebrowser.fragment;

import com.drasator.shareall.activity.SendActivity;

import app.filemanager.fetch.MediaInfo;

public class SendAddRunnable implements Runnable
{
    public final MusicFragment.AddAllTask addAllTask;
    public final MediaInfo item;

    public SendAddRunnable(MusicFragment.AddAllTask addAllTask, MediaInfo item)
    {
        this.addAllTask = addAllTask;
        this.item = item;
    }

    @Override
    public void run()
    {
        ((SendActivity) MusicFragment.AddAllTask.getActivityRef(addAllTask).get()).add(item.mediaPath, item);
    }

}
