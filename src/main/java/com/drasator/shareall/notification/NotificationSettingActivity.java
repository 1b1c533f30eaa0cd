/*
 * Shows three alert switches (high junk, high cache, duplicate images) and a row that opens
 * DNDActivity. onCreate sets each switch from DndPreferences, and each click writes that switch's
 * new checked state through its setter. updateDndView shows the stored do-not-disturb times, or
 * "off" when the feature is disabled. It runs on create and on every resume, so changes made in
 * DNDActivity show up on return.
 */
package com.drasator.shareall.notification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.dnd.ui.DndPreferences;

import com.drasator.shareall.R;

public class NotificationSettingActivity extends AppCompatActivity implements View.OnClickListener {

    public DndPreferences preferences;
    public TextView text;
    public TextView startTimeText;
    public TextView endTimeText;
    public SwitchCompat junkSwitch;
    public SwitchCompat cacheSwitch;
    public SwitchCompat duplicateImageSwitch;
    public RelativeLayout dndLayout;
    public LinearLayout adsBannerLayout;

    /**
     * When enabled, the start time and its label are shown and the end field holds the end time.
     * When disabled, both are hidden with INVISIBLE, which keeps the row's layout, and the end
     * field is reused to show the "off" string.
     */
    public final void updateDndView() {
        if (preferences.isDndEnabled()) {
            startTimeText.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            startTimeText.setText(preferences.getStartTime());
            endTimeText.setText(preferences.getEndTime());
        } else if (!preferences.isDndEnabled()) {

            startTimeText.setVisibility(View.INVISIBLE);
            text.setVisibility(View.INVISIBLE);
            endTimeText.setText(getResources().getString(R.string.off));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.setting_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getApplicationContext().getResources().getString(R.string.notification_setting));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        adsBannerLayout = (LinearLayout) findViewById(R.id.adsbannersetting);
        adsBannerLayout.addView(AdManager.getInstance().getBannerView(this));

        junkSwitch = (SwitchCompat) findViewById(R.id.high_junk_switch);
        cacheSwitch = (SwitchCompat) findViewById(R.id.high_cache_switch);
        duplicateImageSwitch = (SwitchCompat) findViewById(R.id.duplicate_image_switch);
        dndLayout = (RelativeLayout) findViewById(R.id.dnd_layout);
        startTimeText = (TextView) findViewById(R.id.startTime);
        endTimeText = (TextView) findViewById(R.id.endTime);
        text = (TextView) findViewById(R.id.text);
        preferences = new DndPreferences(this);
        junkSwitch.setOnClickListener(this);
        cacheSwitch.setOnClickListener(this);
        duplicateImageSwitch.setOnClickListener(this);
        dndLayout.setOnClickListener(this);
        System.out.println("SettingActivity savein preferences :" + preferences.preferences.getString("Language", "English"));
        updateDndView();
        System.out.println("starttime " + preferences.preferences.getBoolean("misssmsValue", true));
        // These are click-driven switches, so setting them here does not write the values back.
        junkSwitch.setChecked(preferences.isHighJunkEnabled());
        cacheSwitch.setChecked(preferences.isHighCacheEnabled());
        duplicateImageSwitch.setChecked(preferences.isImgDupAlertEnabled());

    }

    @Override
    public void onDestroy() {
        AdManager.getInstance().release();
        super.onDestroy();
    }

    /**
     * By the time onClick runs, the switch has already toggled, so isChecked is the new state that
     * gets stored. The view ids differ, so only one branch acts per click.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.high_junk_switch) {
            if (this.junkSwitch.isChecked()) {
                this.preferences.setHighJunk(true);
            } else {
                this.preferences.setHighJunk(false);
            }
        }

        if (view.getId() == R.id.high_cache_switch) {
            if (this.cacheSwitch.isChecked()) {
                this.preferences.setHighCache(true);
            } else {
                this.preferences.setHighCache(false);
            }
        }
        if (view.getId() == R.id.duplicate_image_switch) {
            if (this.duplicateImageSwitch.isChecked()) {
                this.preferences.setImgDupAlert(true);
            } else {
                this.preferences.setImgDupAlert(false);
            }
        }
        else if (view.getId() == R.id.dnd_layout) {
            // Opens the do-not-disturb editor; onResume refreshes the summary when the user comes
            // back.
            startActivity(new Intent(getApplicationContext(), DNDActivity.class));
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Refreshes the summary in case DNDActivity changed the stored times or flag.
        super.onResume();
        this.updateDndView();
    }
}
