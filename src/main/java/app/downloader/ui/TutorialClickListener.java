/*
 * Click handler that opens the tutorial screen from the download progress fragment's activity
 * without finishing that activity.
 */
package app.downloader.ui;

import android.content.Intent;
import android.view.View;

import com.telnevia.activity.TutorialActivity;

public class TutorialClickListener implements View.OnClickListener {

    public final DownloadProgressFragment owner;

    public TutorialClickListener(final DownloadProgressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), TutorialActivity.class));
    }
}
