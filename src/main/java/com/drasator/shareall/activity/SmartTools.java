/*
 * Hosts a list of tool shortcuts, each row wired to its own click listener, with a banner ad at
 * the bottom and a badge counting pending updates. onCreate builds the toolbar, rows and banner
 * once. onResume refreshes the update badge from default shared preferences each time the screen
 * returns to the front, so counts written elsewhere show up without a restart. Which of the cache
 * and settings rows is visible depends on the platform version.
 */
package com.drasator.shareall.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.share.handlers.BaseActivity;
import app.ui.listeners.CleanerClickListener;
import app.ui.listeners.BatchUninstallClickListener;
import app.ui.listeners.DuplicateImageClickListener;
import app.ui.listeners.JunkCleanClickListener;
import app.ui.listeners.NetworkUpdateClickListener;
import app.ui.listeners.RedirectAlertClickListener;
import app.ui.listeners.SettingsNavClickListener;

import com.drasator.shareall.R;

import java.util.ArrayList;

public class SmartTools extends BaseActivity {
    public RelativeLayout updateLayout;
    public TextView updateText;
    public AdManager adManager;

    /**
     * Forwards to the ad manager's full-screen ad with false as its second argument; adManager is
     * only set in onCreate, so a call before then dereferences a null field.
     */
    public static void showFullAds(SmartTools context) {
        context.adManager.showFullAds(context, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_smart);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        myToolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getString(R.string.smart_tools));
        }

        adManager = AdManager.getInstance();

        updateLayout = (RelativeLayout) findViewById(R.id.updateRL);
        updateText = (TextView) findViewById(R.id.update_text);
        ((LinearLayout) findViewById(R.id.ll_software)).setOnClickListener(new NetworkUpdateClickListener(this));
        ((LinearLayout) findViewById(R.id.ll_junkfile)).setOnClickListener(new JunkCleanClickListener(this));
        ((LinearLayout) findViewById(R.id.ll_junkphoto)).setOnClickListener(new DuplicateImageClickListener(this));
        ((LinearLayout) findViewById(R.id.ll_cache)).setOnClickListener(new CleanerClickListener(this));
        ((LinearLayout) findViewById(R.id.ll_batch)).setOnClickListener(new BatchUninstallClickListener(this));
        ((LinearLayout) findViewById(R.id.ll_setting)).setOnClickListener(new SettingsNavClickListener(this));

        ((LinearLayout) findViewById(R.id.ll_moreapp)).setOnClickListener(new RedirectAlertClickListener(this));


        ((LinearLayout) findViewById(R.id.adsbanner)).addView(adManager.getBannerView(this));


        // On API 26 and newer the cache row is hidden and the settings row shown; on older
        // versions it is the reverse, so exactly one of the two is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            findViewById(R.id.ll_cache).setVisibility(View.GONE);
            findViewById(R.id.ll_setting).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_cache).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_setting).setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled, by closing this screen; every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences appsPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefsEditor = appsPreferences.edit();
        ArrayList<String> valuesAppName = new ArrayList<String>();
        // The update list is stored as a count under key_update_array plus one string per entry
        // under val0, val1 and so on; a missing count reads as 0, which hides the badge.
        int size = appsPreferences.getInt("key_update_array", 0);
        for (int i = 0; i < size; i++) {
            String filename = "val" + i;
            // A missing entry is added as null, so the list size always equals the stored count: a
            // count of 3 reads val0 to val2 and the badge shows 3.
            valuesAppName.add(appsPreferences.getString(filename, null));
        }

        if (valuesAppName.size() > 0)
            updateLayout.setVisibility(View.VISIBLE);
        else
            updateLayout.setVisibility(View.GONE);
        System.out.println("here is the list size " + valuesAppName.size());
        updateText.setText(String.valueOf(valuesAppName.size()));
    }
}
