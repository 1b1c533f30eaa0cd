/*
 * Settings screen for update reminders, with a switch that turns them on or off and a radio group
 * that picks one of five reminder intervals, both stored through AppPrefs. onCreate reads the
 * stored flag and selected index to restore the UI, then attaches listeners that write back to the
 * same preferences. Turning the switch on also schedules a repeating broadcast to
 * NotificationAlarmReceiver through AlarmManager. Turning it off clears the flag and hides the
 * options. onStop checks the radio button that matches the stored index again.
 */
package com.drasator.shareall.softwareupdate;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;

import com.drasator.shareall.R;
import com.drasator.shareall.notification.NotificationAlarmReceiver;

import app.update.AppPrefs;

public class SettingssActivity extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settingss);
        // Created first because the enabled flag and the selected index read below both come from
        // it.
        this.updateSettings = new AppPrefs(getApplicationContext());
        ((LinearLayout) findViewById(R.id.adsbanner)).addView(AdManager.getInstance().getBannerView(this));
        this.toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle(getApplicationContext().getResources().getString(R.string.notification_setting));
        // The up arrow this shows is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SwitchCompat switchCompat = findViewById(R.id.toggleButton);
        this.radioButton1 = findViewById(R.id.radioButton1);
        this.radioButton = findViewById(R.id.radioButton);
        this.radioButton2 = findViewById(R.id.radioButton2);
        this.radioButton3 = findViewById(R.id.radioButton3);
        this.radioButton4 = findViewById(R.id.radioButton4);
        this.radioGroup = findViewById(R.id.radioGroup);
        // The stored flag sets both whether the options are shown and the switch's first state.
        final boolean isUpdateEnabled = this.updateSettings.isKeyChecked();
        // When disabled, the group keeps whatever visibility the layout gives it and no option is
        // checked here.
        if (isUpdateEnabled) {
            this.radioGroup.setVisibility(View.VISIBLE);
            this.selectedIndex = this.updateSettings.getSelected();
            int i = this.selectedIndex;
            // Index 0 maps to radioButton1 and 1 to radioButton, the same pairs the click
            // listeners below store; for example a stored 3 checks radioButton3, and a value
            // outside 0 to 4 checks nothing.
            if (i == 0) {
                this.radioButton1.setChecked(true);
            } else if (i == 1) {
                this.radioButton.setChecked(true);
            } else if (i == 2) {
                this.radioButton2.setChecked(true);
            } else if (i == 3) {
                this.radioButton3.setChecked(true);
            } else if (i == 4) {
                this.radioButton4.setChecked(true);
            }
        }
        // Set before the listener is attached, so restoring the saved state does not fire the
        // listener or schedule an alarm.
        switchCompat.setChecked(isUpdateEnabled);
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SettingssActivity.this.updateSettings.setKeyChecked(true);
                SettingssActivity.this.radioGroup.setVisibility(View.VISIBLE);
                // Reads the index again so the option shown matches what was saved while the group
                // was hidden.
                SettingssActivity.this.selectedIndex = SettingssActivity.this.updateSettings.getSelected();
                if (SettingssActivity.this.selectedIndex == 0) {
                    SettingssActivity.this.radioButton1.setChecked(true);
                } else if (SettingssActivity.this.selectedIndex == 1) {
                    SettingssActivity.this.radioButton.setChecked(true);
                } else if (SettingssActivity.this.selectedIndex == 2) {
                    SettingssActivity.this.radioButton2.setChecked(true);
                } else if (SettingssActivity.this.selectedIndex == 3) {
                    SettingssActivity.this.radioButton3.setChecked(true);
                } else if (SettingssActivity.this.selectedIndex == 4) {
                    SettingssActivity.this.radioButton4.setChecked(true);
                }
                // Request code 0 and the same explicit intent give a matching PendingIntent each
                // time, so setRepeating replaces an earlier alarm for it rather than adding
                // another. FLAG_IMMUTABLE is needed for PendingIntents on newer Android releases.
                PendingIntent broadcast = PendingIntent.getBroadcast(SettingssActivity.this, 0, new Intent(SettingssActivity.this, NotificationAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // getSystemService can return null, and then no alarm is scheduled.
                if (alarmManager != null) {
                    // The first fire is 6 hours (21,600,000
                    // ms) from now, and it repeats every 6 hours whichever option is stored.
                    alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + 21600000, 21600000L, broadcast);
                }
            } else {
                // INVISIBLE keeps the group's space in the layout, so the screen does not shift.
                SettingssActivity.this.radioGroup.setVisibility(View.INVISIBLE);
                SettingssActivity.this.updateSettings.setKeyChecked(false);
            }
        });
        // Each option stores its index and its reminder interval in milliseconds.
        this.radioButton1.setOnClickListener(view -> {
            // 21,600,000 ms is 6 hours. The stored interval is not used when the alarm is
            // scheduled above.
            SettingssActivity.this.updateSettings.setSelected(0);
            SettingssActivity.this.updateSettings.setTimeKey(21600000L);
        });
        this.radioButton.setOnClickListener(view -> {
            SettingssActivity.this.updateSettings.setSelected(1);
            // 172,800,000 ms is 2 days (2 × 86,400,000).
            SettingssActivity.this.updateSettings.setTimeKey(172800000L);
        });
        this.radioButton2.setOnClickListener(view -> {
            SettingssActivity.this.updateSettings.setSelected(2);
            // 432,000,000 ms is 5 days.
            SettingssActivity.this.updateSettings.setTimeKey(432000000L);
        });
        this.radioButton3.setOnClickListener(view -> {
            SettingssActivity.this.updateSettings.setSelected(3);
            // 1,296,000,000 ms is 15 days.
            SettingssActivity.this.updateSettings.setTimeKey(1296000000L);
        });
        this.radioButton4.setOnClickListener(view -> {
            SettingssActivity.this.updateSettings.setSelected(4);
            // 2,592,000,000 ms is 30 days. It is above Integer.MAX_VALUE (2,147,483,647), so the L
            // suffix is required for the literal to compile.
            SettingssActivity.this.updateSettings.setTimeKey(2592000000L);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's home arrow is handled here; other items go to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Option clicks update the preference but not selectedIndex, so it is reloaded here.
        this.selectedIndex = this.updateSettings.getSelected();
        if (this.selectedIndex == 0) {
            this.radioButton1.setChecked(true);
        } else if (this.selectedIndex == 1) {
            this.radioButton.setChecked(true);
        } else if (this.selectedIndex == 2) {
            this.radioButton2.setChecked(true);
        } else if (this.selectedIndex == 3) {
            this.radioButton3.setChecked(true);
        } else if (this.selectedIndex == 4) {
            this.radioButton4.setChecked(true);
        }
        this.updateSettings.getTimeKey();
    }

    /**
     * Preference store shared by onCreate, every listener and onStop; assigned at the start of
     * onCreate.
     */
    public AppPrefs updateSettings;
    public RadioButton radioButton;
    public RadioButton radioButton1;
    public RadioButton radioButton2;
    public RadioButton radioButton3;
    public RadioButton radioButton4;
    public RadioGroup radioGroup;
    /**
     * Last index read from preferences, expected to be 0 to 4.
     */
    public int selectedIndex;
}
