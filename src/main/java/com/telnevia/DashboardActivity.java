package com.telnevia;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.drasator.shareall.R;
import com.google.android.material.tabs.TabLayout;
import com.telnevia.activity.SettingActivity;

import app.ads.AdManager;
import app.dashboard.DashboardTabListener;
import app.dashboard.OpenAlertRunnable;
import app.dashboard.StoragePermissionListener;
import app.downloader.DownloadPagerAdapter;
import app.promo2.AppSettings;

/**
 * The download manager: the downloaded files and the file explorer in two tabs. A "filepath" extra
 * opens that file's actions at once.
 */
public class DashboardActivity extends AppCompatActivity {

    /**
     * Extra with the folder the storage picker starts in.
     */
    public static final String EXTRA_DIRECTORY = "directory";

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public DownloadPagerAdapter pagerAdapter;
    public boolean actionModeEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.pager);
        pagerAdapter = new DownloadPagerAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new DashboardTabListener(this));
        findViewById(R.id.home_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!AppSettings.isAnySubscribed(this)) {
            ((LinearLayout) findViewById(R.id.adsbanner)).addView(AdManager.getInstance().getBannerView(this));
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.storage_permission_msg)
                    .setPositiveButton(android.R.string.ok, new StoragePermissionListener(this))
                    .show();
        }

        // The settings icon of the download-complete prompt comes here to open the download settings.
        if (getIntent().getBooleanExtra("trans setting key", false)) {
            startActivity(new Intent(this, SettingActivity.class));
        }

        String filePath = getIntent().getStringExtra("filepath");
        if (filePath != null) {
            new Handler().post(new OpenAlertRunnable(this, filePath));
        }
    }

    /**
     * Called while the downloads list is in its multi-select mode.
     */
    public void setActionModeEnabled(boolean enabled) {
        actionModeEnabled = enabled;
    }

    /**
     * A selection in the downloads tab ends when the user changes tabs.
     */
    public void onTabChanged() {
        if (actionModeEnabled) {
            actionModeEnabled = false;
            pagerAdapter.downloadFragment.resetActionMode();
        }
    }
}
