/*
 * ToggleListClickListener posts this instead of running it directly, so it runs after the click
 * returns and the list's new visibility can take effect. It scrolls the details ScrollView to the
 * bottom, then smooth-scrolls the permission list to its last item.
 */
package app.update;

import android.widget.ScrollView;

import com.drasator.shareall.softwareupdate.DownLoadAppDetails;

public class ScrollToEndRunnable implements Runnable {

        public ScrollToEndRunnable(ToggleListClickListener toggleListener) {
            this.toggleListener = toggleListener;
        }

        @Override
        public void run() {
            DownLoadAppDetails.getScrollView(toggleListener.details).fullScroll(ScrollView.FOCUS_DOWN);
            // Any exception from the adapter lookup or the list scroll is swallowed, and the
            // ScrollView scroll has already happened.
            try {
                System.out.println("here is adapter check out "+(DownLoadAppDetails.getPermissionAdapter(toggleListener.details).list.size()-1));

                DownLoadAppDetails.getPermissionList(toggleListener.details).smoothScrollToPosition(DownLoadAppDetails.getPermissionAdapter(toggleListener.details).list.size() - 1);
            } catch (Exception e) {

            }
        }

          private final ToggleListClickListener toggleListener;
    }
