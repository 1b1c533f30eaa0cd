/*
 * Carries out the choice made in a grid cell's options dialog. The dialog is dismissed first, then
 * the item at the stored position is read from the adapter's current list: index 0 opens
 * ImagePriview with the media path in the fileuri extra, and index 1 shows the item's details.
 */
package app.filebrowser.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.drasator.shareall.activity.ImagePriview;

import analytics.util.AnalyticsHelper;
import app.filemanager.fetch.MediaInfo;

public class OptionsDialogListener implements DialogInterface.OnClickListener {
    public final MediaGridFragment fragment;
    public final int position;
    public final View view;

    public OptionsDialogListener(MediaGridFragment fragment, int position, View view) {
        this.fragment = fragment;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        MediaInfo info = MediaGridFragment.getAdapter(fragment).list.get(position);

        if (which == 0) {
            Intent intent = new Intent(fragment.getActivity(), ImagePriview.class);
            intent.putExtra("fileuri", info.mediaPath);
            fragment.startActivity(intent, null);
        } else if (which == 1) {
            AnalyticsHelper.showDetails(fragment.getActivity(), view, info, false);
        }
    }
}
