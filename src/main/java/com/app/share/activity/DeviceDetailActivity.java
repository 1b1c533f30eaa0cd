/*
 * Shows one device's history using the parent's loading and resume logic, but with its own layout
 * and a single fragment instead of tabs.
 */
package com.app.share.activity;

import androidx.fragment.app.FragmentTransaction;

import com.drasator.shareall.R;

import app.history.DeviceNameHistoryFragment;

public class DeviceDetailActivity extends DeviceAndHistoryActivity {
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_device_detail);
    }

    @Override
    public void setupViews() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // fade transition
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // replace keeps one fragment in the container however often updateHistory calls this.
        beginTransaction.replace(R.id.fragment_container, new DeviceNameHistoryFragment());
        beginTransaction.commit();
    }
}
