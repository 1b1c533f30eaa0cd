/*
 * Click handler that finishes the whole activity hosting the download progress fragment, not just
 * the fragment.
 */
package app.downloader.ui;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final DownloadProgressFragment owner;

    public CloseClickListener(final DownloadProgressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().finish();
    }
}
