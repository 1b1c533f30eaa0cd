/*
 * Settings screen with a notification switch and five interval radio buttons, backed by
 * DndPreferences. onCreate adds a banner ad, restores the switch and the checked radio from stored
 * values, and only then attaches listener objects, each built with this activity. The static
 * getters and setSelectedFrequency expose the activity's fields to any code that holds the
 * activity. onStop re-checks the button for selectedFrequency and logs the stored interval, and
 * onDestroy releases the shared AdManager.
 */
package com.drasator.shareall.softwareupdate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.share.handlers.BaseActivity;

import app.ads.AdManager;

import com.drasator.shareall.R;

import app.dnd.ui.DndPreferences;
import app.update.NotificationSwitchListener;
import app.update.SixHourIntervalListener;
import app.update.TwoDayIntervalListener;
import app.update.FiveDayIntervalListener;
import app.update.FifteenDayIntervalListener;
import app.update.ThirtyDayIntervalListener;

public class SoftwareUpdateSetting extends BaseActivity {

    public SwitchCompat notificationSwitch;
    public RadioButton dailyRadio, twoDaysRadio, fiveDaysRadio, fifteenDaysRadio, monthlyRadio;
    public RadioGroup radioGroup;
    /**
     * Created in onCreate, so getPrefManager returns null if it is called before then.
     */
    public DndPreferences prefManager;
    /**
     * Index 0–4 of the checked interval: 0 dailyRadio, 1 twoDaysRadio, 2 fiveDaysRadio, 3
     * fifteenDaysRadio, 4 monthlyRadio. It is read from DndPreferences only when notifications are
     * enabled; otherwise it stays 0 until setSelectedFrequency changes it.
     */
    public int selectedFrequency;
    public LinearLayout adsbanner;

    /**
     * These static getters take the activity as an argument and return each field as it is at call
     * time, including null for views before onCreate has looked them up.
     */
    public static DndPreferences getPrefManager(SoftwareUpdateSetting setting) {
        return setting.prefManager;
    }

    public static RadioGroup getRadioGroup(SoftwareUpdateSetting setting) {
        return setting.radioGroup;
    }

    public static int getSelectedFrequency(SoftwareUpdateSetting setting) {
        return setting.selectedFrequency;
    }

    public static RadioButton getDailyRadio(SoftwareUpdateSetting setting) {
        return setting.dailyRadio;
    }

    public static RadioButton getTwoDaysRadio(SoftwareUpdateSetting setting) {
        return setting.twoDaysRadio;
    }

    public static RadioButton getFiveDaysRadio(SoftwareUpdateSetting setting) {
        return setting.fiveDaysRadio;
    }

    public static RadioButton getFifteenDaysRadio(SoftwareUpdateSetting setting) {
        return setting.fifteenDaysRadio;
    }

    public static RadioButton getMonthlyRadio(SoftwareUpdateSetting setting) {
        return setting.monthlyRadio;
    }

    public static SwitchCompat getNotificationSwitch(SoftwareUpdateSetting setting) {
        return setting.notificationSwitch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.software_update_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getApplicationContext().getResources().getString(R.string.settings));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adsbanner=(LinearLayout)findViewById(R.id.adsbannerswsetting);
        // adsbanner has to be looked up first; addView on a null result would throw.
        adsbanner.addView(AdManager.getInstance().getBannerView(this));
        prefManager = new DndPreferences(this);

        notificationSwitch = (SwitchCompat) findViewById(R.id.toggleButton);
        dailyRadio = (RadioButton) findViewById(R.id.radioButton1);
        twoDaysRadio = (RadioButton) findViewById(R.id.radioButton);
        fiveDaysRadio = (RadioButton) findViewById(R.id.radioButton2);
        fifteenDaysRadio = (RadioButton) findViewById(R.id.radioButton3);
        monthlyRadio = (RadioButton) findViewById(R.id.radioButton4);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        boolean notificationPreferenceValue = prefManager.isKeyChecked();

        // This screen shows the radio group itself. When the stored flag is false, the group keeps
        // the visibility set in the layout.
        if (notificationPreferenceValue) {
            radioGroup.setVisibility(View.VISIBLE);
            selectedFrequency = prefManager.getKeySelected();
            System.out.println("ActivitySetting here is RadioButton " + selectedFrequency);
            if (selectedFrequency == 0) {
                dailyRadio.setChecked(true);
            } else if (selectedFrequency == 1) {
                twoDaysRadio.setChecked(true);
            } else if (selectedFrequency == 2) {
                fiveDaysRadio.setChecked(true);
            } else if (selectedFrequency == 3) {
                fifteenDaysRadio.setChecked(true);
            } else if (selectedFrequency == 4) {
                monthlyRadio.setChecked(true);
            }
        }

        // Set before the switch listener is attached, so restoring the stored value does not
        // trigger NotificationSwitchListener.
        notificationSwitch.setChecked(notificationPreferenceValue);
        System.out.println("ActivitySetting here is preference value " + notificationPreferenceValue);

        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));

        //on clicking the radio button
        dailyRadio.setOnClickListener(new SixHourIntervalListener(this));

        //on clicking the radio button
        twoDaysRadio.setOnClickListener(new TwoDayIntervalListener(this));

        //on clicking the radio button
        fiveDaysRadio.setOnClickListener(new FiveDayIntervalListener(this));

        //on clicking the radio button
        fifteenDaysRadio.setOnClickListener(new FifteenDayIntervalListener(this));

        //on clicking the radio button
        monthlyRadio.setOnClickListener(new ThirtyDayIntervalListener(this));

    }

    @Override
    public void onDestroy() {
        // Releases the shared AdManager before the superclass teardown.
        AdManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish() closes the screen, but the method still falls through to the superclass and
            // returns its result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (selectedFrequency == 0) {
            dailyRadio.setChecked(true);
        } else if (selectedFrequency == 1) {
            twoDaysRadio.setChecked(true);
        } else if (selectedFrequency == 2) {
            fiveDaysRadio.setChecked(true);
        } else if (selectedFrequency == 3) {
            fifteenDaysRadio.setChecked(true);
        } else if (selectedFrequency == 4) {
            monthlyRadio.setChecked(true);
        }
        // Reads the interval directly from preferences, with 172800000 ms (2 days) as the default
        // when "time_key" has never been written.
        long time = prefManager.preferences.getLong("time_key", 172800000L);
        System.out.println("notification preference value " + time + " radioButton value " + prefManager.getKeySelected());
    }

    /**
     * Writes the field and returns the same value, so a caller can store and use it in one
     * expression. Only the field changes here; nothing writes DndPreferences or re-checks a
     * button.
     */
    public static int setSelectedFrequency(SoftwareUpdateSetting setting, int selectedFrequency) {
        setting.selectedFrequency = selectedFrequency;
        return selectedFrequency;
    }
}
