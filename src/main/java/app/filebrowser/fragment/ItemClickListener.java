/*
 * Handles a tap on a music list row: the tapped item is offered to the host activity's selection,
 * then the row's check mark is set to match. Only the two known host activity types are handled;
 * any other host makes the tap do nothing.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import app.filemanager.fetch.MediaInfo;

public class ItemClickListener implements AdapterView.OnItemClickListener
{
    private final MusicFragment fragment;

    public ItemClickListener(MusicFragment musicFragment)
    {
        fragment = musicFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
    {
        // The position indexes the adapter's list directly.
        MediaInfo item = MusicFragment.getAdapter(fragment).list.get(pos);
        if (fragment.getActivity() instanceof MainActivityV2) {
            // The row is animated only when add returns true.
            if (((MainActivityV2) fragment.getActivity()).add(item.mediaPath, item)) {
                ((MainActivityV2) fragment.getActivity()).animate(view);
            }
            View selectionIndicator = view
                    .findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            // The check mark follows isPathSelected after the add, not add's return value, so it
            // shows whatever state the selection ended in.
            if (((MainActivityV2) fragment.getActivity()).isPathSelected(item.mediaPath))
                selectionIndicator.setVisibility(View.VISIBLE);
            else
                selectionIndicator.setVisibility(View.GONE);
        } else {
            if (fragment.getActivity() instanceof SendActivity) {
                if (((SendActivity) fragment.getActivity()).add(item.mediaPath, item)) {
                    ((SendActivity) fragment.getActivity()).animate(view);
                }
                View selectionIndicator = view
                        .findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
                if (((SendActivity) fragment.getActivity()).isPathSelected(item.mediaPath))
                    selectionIndicator.setVisibility(View.VISIBLE);
                else
                    selectionIndicator.setVisibility(View.GONE);

            }
        }
    }
}
