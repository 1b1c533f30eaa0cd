/*
 * Toggles the permission list of DownLoadAppDetails on each click, using the screen's dataLoaded
 * flag as its visible state, and first logs the clicked view's id to analytics. When showing the
 * list, it posts ScrollToEndRunnable so the scroll happens after the click is handled.
 */
package app.update;

import android.view.View;

import com.drasator.shareall.softwareupdate.DownLoadAppDetails;

import analytics.util.AnalyticsHelper;

public class ToggleListClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            AnalyticsHelper.logIntEvent(DownLoadAppDetails.getAnalytics(details),
                    "DownloadAppDetails", "Software_View", v.getId());
            System.out.println("here is the click");
            if (DownLoadAppDetails.isDataLoaded(details)) {

                DownLoadAppDetails.getPermissionList(details).setVisibility(View.GONE);

                DownLoadAppDetails.setDataLoaded(details,false);
            } else {

                    DownLoadAppDetails.getPermissionList(details).setVisibility(View.VISIBLE);
                    DownLoadAppDetails.getScrollView(details).post(new ScrollToEndRunnable(ToggleListClickListener.this));

               DownLoadAppDetails.setDataLoaded(details,true);
            }
        }

          public ToggleListClickListener(DownLoadAppDetails details) {
            this.details = details;
        }

          /**
           * Public so that ScrollToEndRunnable can reach the screen through this listener.
           */
          public final DownLoadAppDetails details;
    }
