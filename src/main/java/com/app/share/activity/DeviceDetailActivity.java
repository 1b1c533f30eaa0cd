package com.app.share.activity;

import b.n.a.C;

import com.drasator.shareall.R;

import app.history.DeviceNameHistoryFragment;

public class DeviceDetailActivity extends DeviceAndHistoryActivity {
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_device_detail);
    }

    @Override
    public void setupViews() {
        C beginTransaction = getSupportFragmentManager().beginTransaction();
        // fade transition
        beginTransaction.Bn = 4099;
        beginTransaction.a(R.id.fragment_container, new DeviceNameHistoryFragment());
        beginTransaction.commit();
    }
}
