package app.share.handlers;

import android.util.Log;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.google.android.material.tabs.TabLayout;

/**Listener for tab selection in the Device History activity.
 * */

public class DeviceHistoryTabListener implements TabLayout.c_2 {

    /**
     * The activity argument is not stored. This listener only logs the selected tab's position.
     */
    public DeviceHistoryTabListener(DeviceAndHistoryActivity activity) {
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {

        Log.d("DeviceHistoryActivity", "Test onTabSelected : " + tab.position);
        int position = tab.position;
    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
