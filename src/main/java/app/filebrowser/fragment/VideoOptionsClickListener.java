/*
 * Handles a choice from the dialog built by VideoListFragment.showVideoOptions. It dismisses the
 * dialog and looks up the MediaInfo at the stored position. Then it either opens VideoPlayer for
 * that file or shows details near the anchor view.
 */
package app.filebrowser.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.drasator.shareall.activity.VideoPlayer;

import analytics.util.AnalyticsHelper;
import app.filemanager.fetch.MediaInfo;

public class VideoOptionsClickListener implements DialogInterface.OnClickListener {
    public final VideoListFragment videoListFragment;
    public final int position;
    public final View anchorView;

    public VideoOptionsClickListener(VideoListFragment videoListFragment, int i, View anchorView) {
        this.videoListFragment = videoListFragment;
        this.position = i;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The item is read when the option is chosen, not when the dialog opened, so it comes from
        // whatever list the adapter holds at that moment.
        MediaInfo mediaInfo = VideoListFragment.getAdapter(this.videoListFragment).getItem(this.position);
        if (i == 0) {
            // VideoPlayer receives boolean_videogallery as true, timedate from dateAdded and video
            // as the file path, with a null options bundle.
            this.videoListFragment.startActivity(new Intent(this.videoListFragment.getActivity(), VideoPlayer.class).putExtra("boolean_videogallery", true).putExtra("timedate", mediaInfo.dateAdded).putExtra("video", mediaInfo.mediaPath), null);
        } else if (i == 1) {
            AnalyticsHelper.showDetails(this.videoListFragment.getActivity(), this.anchorView, mediaInfo, true);
        }
    }
}
