/*
 * Tab listener for the device and history screen. Unselect and reselect do nothing, and selecting
 * a tab only writes that tab's position to the debug log under the DeviceHistoryActivity tag.
 */
package app.share.handlers;

import android.util.Log;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.google.android.material.tabs.TabLayout;

/**Listener for tab selection in the Device History activity.
 * */

public class DeviceHistoryTabListener implements TabLayout.OnTabSelectedListener {

    public DeviceHistoryTabListener(DeviceAndHistoryActivity activity) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        Log.d("DeviceHistoryActivity", "Test onTabSelected : " + tab.getPosition());
        int position = tab.getPosition();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
