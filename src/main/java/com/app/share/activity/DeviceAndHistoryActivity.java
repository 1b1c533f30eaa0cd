/*
 * Shows a two-tab screen, devices and history, where both pages are HistoryFragment instances told
 * apart by a "type" argument. onCreate sets the layout and toolbar, then starts a background
 * device load. updateHistory stores the list, toggles the empty-state view and rebuilds the pager
 * and tabs through setupViews. The static HistoryFragment.filesChanged flag is shared: setupViews
 * clears it, and onResume reloads only when it is set. Subclasses can swap the layout and view
 * setup by overriding setContentLayout and setupViews.
 */
package com.app.share.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.drasator.shareall.R;

import app.share.handlers.BaseActivity;
import app.share.handlers.DeviceHistoryTabListener;
import app.share.handlers.LoadDevicesTask;
import app.history.HistoryFragment;
import app.share.model.DeviceInfo;

import java.util.List;

public class DeviceAndHistoryActivity extends BaseActivity {
    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public List<DeviceInfo> history;

    /**
     * Passes the device name to the detail screen as the "device_name" extra.
     */
    public void openDeviceDetail(String str) {
        Intent intent = new Intent(this, DeviceDetailActivity.class);
        intent.putExtra("device_name",str);
        startActivity(intent);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 0);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return DeviceAndHistoryActivity.this.getResources().getString(R.string.device);
                case 1:
                    return DeviceAndHistoryActivity.this.getResources().getString(R.string.history);
                default:
                    return null;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives type 0 and any other position gives type 1, so both tabs use one
            // fragment class.
            int type = position == 0 ? 0 : 1;
            Fragment fragment = new HistoryFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    public void setContentLayout() {
        setContentView(R.layout.activity_device_and_history);
    }

    public void setupViews() {
        // Clearing the flag here means onResume skips reloading until HistoryFragment sets it
        // again.
        HistoryFragment.filesChanged = false;
        // On a repeat call the page shown before is kept; on the first call viewPager is still
        // null, so the pager starts on page 0.
        int currentPosition = 0;
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        if (viewPager != null) {
            currentPosition = viewPager.getCurrentItem();
        }
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        if (currentPosition != 0) {
            viewPager.setCurrentItem(currentPosition);
        }

        this.tabLayout = findViewById(R.id.tabLayout);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.addOnTabSelectedListener(new DeviceHistoryTabListener(this));
    }

    public void updateHistory(List<DeviceInfo> history) {
        this.history = history;
        View noHistory = findViewById(R.id.no_history);
        if (this.history.size() > 0 && noHistory != null) {
            noHistory.setVisibility(View.GONE);
        }
        // This reduces to: filesChanged is true, the list is empty and the view exists. For
        // example, after a change with 0 devices, the empty-state view is shown. It must run
        // before setupViews, which clears the flag.
        if (!(!HistoryFragment.filesChanged || this.history.size() != 0 || noHistory == null)) {
            noHistory.setVisibility(View.VISIBLE);
        }
        setupViews();
    }

    @SuppressLint({"StaticFieldLeak"})
    public void loadDevices(boolean showDevices) {
        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        new LoadDevicesTask(this, showDevices).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Context[]{this});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView noHistory = findViewById(R.id.no_history);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadDevices(true);
        getSupportActionBar();
        LinearLayout adsBannerhistory = findViewById(R.id.adsBannerhistory);
        this.addBannerAd(adsBannerhistory);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item id goes to the superclass; the matching one acts as back navigation and
        // reports the event as handled.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (HistoryFragment.filesChanged) {
            loadDevices(true);
        }
    }
}
