/*
 * Long-press handler for the download list. It sets DownloadFragment's static pendingRefresh flag
 * and turns on selection mode if it is off. If no support action mode exists yet, it starts one
 * with the fragment as its callback. Finally it toggles the pressed position.
 */
package app.downloader.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.downloader.RecyclerItemTouchListener;

import com.telnevia.fragment.DownloadFragment;

public class ItemClickListener implements RecyclerItemTouchListener.OnItemClickListener {

    public final DownloadFragment downloadFragment;

    public ItemClickListener(DownloadFragment downloadFragment) {
        this.downloadFragment = downloadFragment;
    }
    
    @Override
    public void onLongItemClick(View view, int position) {
        DownloadFragment.pendingRefresh = true;
        if (!DownloadFragment.isSelectionActive(downloadFragment)) {
            DownloadFragment.setSelectionActive(downloadFragment, true);
            // An existing action mode is reused rather than started a second time.
            if (downloadFragment.actionMode == null) {
                downloadFragment.actionMode = ((AppCompatActivity) downloadFragment.getActivity()).startSupportActionMode(downloadFragment);
            }
        }
        DownloadFragment.toggleSelection(downloadFragment, position);
    }
}
