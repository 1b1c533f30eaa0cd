/*
 * Acts on the choice made in a dialog for one search result. Index 0 opens the item, either by
 * launching the installed app named by albumName or by opening mediaPath with its MIME type. Index
 * 1 shows the item's details. The dialog is dismissed first on every click.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.drasator.shareall.activity.SearchActivityNew;

import app.filemanager.fetch.MediaInfo;
import app.filebrowser.util.FileUtils;

public class SearchItemDialogListener implements DialogInterface.OnClickListener {
    private final MediaInfo item;
    private final SearchActivityNew activity;

    public SearchItemDialogListener(SearchActivityNew activity, MediaInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            // media type 4 entries are launched as installed apps
            if (item.mediaType == 4 && activity.isPackageInstalled(item.albumName)) {
                Intent appLaunchIntent = activity.getPackageManager().getLaunchIntentForPackage(item.albumName);
                // getLaunchIntentForPackage returns null for a package with no launcher activity,
                // in which case nothing opens.
                if (appLaunchIntent != null) {
                    activity.startActivity(appLaunchIntent);
                }
            } else {
                FileUtils.openFile(activity, item.mediaPath, item.mediaMimeType);
            }
        } else if (which == 1) {
            activity.showDetails(item);
        }
    }
}
