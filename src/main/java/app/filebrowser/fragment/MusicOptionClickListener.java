/*
 * Handles a choice from the music options dialog. Choice 0 plays the track by opening it with its
 * mime type. Choice 1 shows details through AnalyticsHelper, using the long-pressed view.
 */
package app.filebrowser.fragment;

import android.content.DialogInterface;
import android.view.View;

import analytics.util.AnalyticsHelper;
import app.filemanager.fetch.MediaInfo;
import app.filebrowser.util.FileUtils;

public class MusicOptionClickListener implements DialogInterface.OnClickListener
{
    public final MusicFragment musicFragment;

    public final int position;
    public final View view;

    public MusicOptionClickListener(MusicFragment musicFragment, int position, View view)
    {
        this.musicFragment = musicFragment;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int i){
        dialog.dismiss();
        // The item is fetched from the adapter now, using the position stored when the dialog
        // opened.
        MediaInfo info = MusicFragment.getAdapter(musicFragment).getItem(position);
        if (i == 0)
        {
            FileUtils.openFile(musicFragment.getActivity(), info.mediaPath, info.mediaMimeType);
        }
        else if (i == 1)
        {
            AnalyticsHelper.showDetails(musicFragment.getActivity(), view, info,true);
        }
    }
}
