/*
 * Handles a tap on a video row by passing the tapped item to the host activity's selection. It
 * reads the MediaInfo at the tapped position from VideoListFragment's adapter and calls add with
 * its path when the host is MainActivityV2 or SendActivity. The row is animated when add returns
 * true, then its check mark is shown or hidden from isPathSelected. Any other host gets no
 * reaction.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import app.filemanager.fetch.MediaInfo;

public class VideoItemClickListener implements AdapterView.OnItemClickListener {
    public final VideoListFragment videoListFragment;

    public VideoItemClickListener(VideoListFragment videoListFragment) {
        this.videoListFragment = videoListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The position indexes the adapter's list directly.
        MediaInfo mediaInfo = VideoListFragment.getAdapter(this.videoListFragment).list.get(i);
        if (this.videoListFragment.getActivity() instanceof MainActivityV2) {
            // Only a true result from add triggers the animation. The check mark below is set from
            // isPathSelected either way, so it reflects the host's state after add.
            if (((MainActivityV2) this.videoListFragment.getActivity()).add(mediaInfo.mediaPath, mediaInfo)) {
                ((MainActivityV2) this.videoListFragment.getActivity()).animate(view);
            }
            View checkView = view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            if (((MainActivityV2) this.videoListFragment.getActivity()).isPathSelected(mediaInfo.mediaPath)) {
                checkView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
            }
        } else if (this.videoListFragment.getActivity() instanceof SendActivity) {
            if (((SendActivity) this.videoListFragment.getActivity()).add(mediaInfo.mediaPath, mediaInfo)) {
                ((SendActivity) this.videoListFragment.getActivity()).animate(view);
            }
            View checkView = view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            if (((SendActivity) this.videoListFragment.getActivity()).isPathSelected(mediaInfo.mediaPath)) {
                checkView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
            }
        }
    }
}
