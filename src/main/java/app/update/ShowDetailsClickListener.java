/*
 * Expands the details section of DownLoadAppDetails: shows the installation, size and details
 * layouts and swaps the down arrow for the up arrow. The permission list is left as it is, since
 * ToggleListClickListener controls it.
 */
package app.update;

import android.view.View;

import com.drasator.shareall.softwareupdate.DownLoadAppDetails;

public class ShowDetailsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            DownLoadAppDetails.getInstallationLayout(details).setVisibility(View.VISIBLE);
            DownLoadAppDetails.getSizeLayout(details).setVisibility(View.VISIBLE);
            details.upArrowImage.setVisibility(View.VISIBLE);
            details.downArrowImage.setVisibility(View.GONE);

            DownLoadAppDetails.getDetailsLayout(details).setVisibility(View.VISIBLE);
        }

          public ShowDetailsClickListener(DownLoadAppDetails details) {
            this.details = details;
        }

          private final DownLoadAppDetails details;
    }
