/*
 * Collapses the details section of DownLoadAppDetails: hides the installation, size and details
 * layouts and the permission list, and swaps the up arrow for the down arrow.
 * ShowDetailsClickListener reverses this, except for the permission list.
 */
package app.update;

import android.view.View;

import com.drasator.shareall.softwareupdate.DownLoadAppDetails;

public class HideDetailsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            DownLoadAppDetails.getInstallationLayout(details).setVisibility(View.GONE);
            DownLoadAppDetails.getSizeLayout(details).setVisibility(View.GONE);
            details.upArrowImage.setVisibility(View.GONE);
            details.downArrowImage.setVisibility(View.VISIBLE);

            DownLoadAppDetails.getDetailsLayout(details).setVisibility(View.GONE);
            DownLoadAppDetails.getPermissionList(details).setVisibility(View.GONE);

        }

          public HideDetailsClickListener(DownLoadAppDetails details) {
            this.details = details;
        }

          private final DownLoadAppDetails details;
    }
