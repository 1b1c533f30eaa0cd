/*
 * Handles a tap on a media grid cell by passing the tapped item's path and info to the host
 * activity's add, whose true result makes the cell animate. The cell's check mark is then shown or
 * hidden from the host's isPathSelected, so it reflects the host's state after add rather than the
 * tap alone. MainActivityV2 and SendActivity hosts are handled alike; under any other host the tap
 * does nothing.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import app.filemanager.fetch.MediaInfo;

public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final MediaGridFragment fragment;

    public GridItemClickListener(MediaGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes the adapter's current list, which MediaLoadCallback replaces when a
        // fetch finishes.
        MediaInfo info = MediaGridFragment.getAdapter(fragment).list.get(position);

        if (fragment.getActivity() instanceof MainActivityV2) {
            if (((MainActivityV2) fragment.getActivity())
                    .add(info.mediaPath, info)) {
                ((MainActivityV2) fragment.getActivity()).animate(view);
            }

            View checkBox = view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);

            if (((MainActivityV2) fragment.getActivity()).isPathSelected(info.mediaPath)) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }

        } else if (fragment.getActivity() instanceof SendActivity) {
            if (((SendActivity) fragment.getActivity())
                    .add(info.mediaPath, info)) {
                ((SendActivity) fragment.getActivity()).animate(view);
            }

            View checkBox = view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);

            if (((SendActivity) fragment.getActivity()).isPathSelected(info.mediaPath)) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
        }

    }
}
