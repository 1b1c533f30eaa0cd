/*
 * Handles a choice in the download screen's filter dialog. It stores the chosen index as the
 * fragment's sort index and persists it. For indexes 0 to 5 it reloads media through the
 * presenter, either everything or one MediaType, sets the filter label and notifies the media
 * adapter. Any other index only saves the value before the dialog closes.
 */
package app.downloader.ui;

import android.content.DialogInterface;

import app.media.MediaType;
import app.media.presenter.MediaPresenter;

import com.telnevia.fragment.DownloadFragment;

public class FilterDialogListener implements DialogInterface.OnClickListener {

    public final DownloadFragment downloadFragment;

    public FilterDialogListener(DownloadFragment downloadFragment) {
        this.downloadFragment = downloadFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index is stored first because the next line reads it back through getSortIndex to
        // persist it. Swapping the two lines would save the previous value.
        DownloadFragment.setSortIndex(downloadFragment, which);
        downloadFragment.settings.saveSortIndex(DownloadFragment.getSortIndex(downloadFragment));
        // The index maps to: 0 all downloads, 1 images, 2 videos, 3 apks, 4 voice, 5 documents.
        switch (which)
        {
            case 0:
                ((MediaPresenter) downloadFragment.presenter).loadMedia();
                downloadFragment.mFilterText.setText("All Downloads");
                DownloadFragment.getMediaAdapter(downloadFragment).notifyDataSetChanged();
                break;

            case 1:
                ((MediaPresenter) downloadFragment.presenter).loadByType(MediaType.TYPE_IMAGE);
                downloadFragment.mFilterText.setText("Images");
                DownloadFragment.getMediaAdapter(downloadFragment).notifyDataSetChanged();
                break;
            case 2:
                ((MediaPresenter) downloadFragment.presenter).loadByType(MediaType.TYPE_VIDEO);
                downloadFragment.mFilterText.setText("Videos");
                DownloadFragment.getMediaAdapter(downloadFragment).notifyDataSetChanged();
                break;
            case 3:
                ((MediaPresenter) downloadFragment.presenter).loadByType(MediaType.TYPE_APK);
                downloadFragment.mFilterText.setText("Apks");
                DownloadFragment.getMediaAdapter(downloadFragment).notifyDataSetChanged();
                break;
            case 4:
                ((MediaPresenter) downloadFragment.presenter).loadByType(MediaType.TYPE_VOICE);
                downloadFragment.mFilterText.setText("Voice");
                DownloadFragment.getMediaAdapter(downloadFragment).notifyDataSetChanged();

                break;
            case 5:
                ((MediaPresenter) downloadFragment.presenter).loadByType(MediaType.TYPE_DOCS);
                downloadFragment.mFilterText.setText("Documents");
                DownloadFragment.getMediaAdapter(downloadFragment).notifyDataSetChanged();

                break;
        }
        // Reached for every index, including ones no case matches.
        dialog.dismiss();
    }

}
