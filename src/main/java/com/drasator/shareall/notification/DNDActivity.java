/*
 * Edits a do-not-disturb window: a switch turns the feature on or off, and two 24-hour TimePickers
 * show the start and end times stored in DndPreferences. onCreate loads the stored "hour:minute"
 * strings into the pickers and sets the switch and status text. A switch click writes the "_dnd_"
 * flag and calls enablePickers or disablePickers, and onResume reapplies the stored state. Time
 * changes are handled by DndStartTimeListener and DndEndTimeListener, which are attached when the
 * pickers are enabled. While the pickers are disabled, timeLayout takes taps with a
 * ToastClickListener.
 */
package com.drasator.shareall.notification;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.dnd.ui.DndEndTimeListener;
import app.dnd.ui.DndPreferences;
import app.dnd.ui.DndStartTimeListener;
import app.dnd.ui.ToastClickListener;
import app.share.handlers.BaseActivity;

import com.drasator.shareall.R;

public class DNDActivity extends BaseActivity implements View.OnClickListener {

    public DndPreferences preferences;
    public SwitchCompat dndSwitch;
    public TextView statusText;
    public TimePicker startTimePicker;
    public TimePicker endTimePicker;
    public LinearLayout adsBannerLayout;
    public LinearLayout timeLayout;
    public LinearLayout pickerLayout;

    /**
     * Lets outside listener classes reach this screen's preferences.
     */
    public static DndPreferences getSettings(DNDActivity activity) {
        return activity.preferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dnd_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.dnd_setting));
        toolbar.setTitleTextColor(getResources().getColor(R.color.deep_white));

        // Relies on the action bar set just above being non-null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adsBannerLayout = (LinearLayout) findViewById(R.id.adsbannerdnd);
        adsBannerLayout.addView(AdManager.getInstance().getFallbackBannerAd(this));
        startTimePicker = (TimePicker) findViewById(R.id.startTimePicker);
        endTimePicker = (TimePicker) findViewById(R.id.endTimePicker);
        dndSwitch = (SwitchCompat) findViewById(R.id.dndswitch);
        statusText = (TextView) findViewById(R.id.txt);
        timeLayout = (LinearLayout) findViewById(R.id.translayout);
        pickerLayout = (LinearLayout) findViewById(R.id.pickerLayout);
        startTimePicker.setIs24HourView(true);
        endTimePicker.setIs24HourView(true);
        preferences = new DndPreferences(this);
        System.out.println("147 time picker onCreate " + preferences.getStartTime() + " " + preferences.getEndTime());
        // Stored times are split on ':' and each part is parsed, so "22:30" gives hour 22 and
        // minute 30. A value without ':' or with a non-numeric part throws here.
        startTimePicker.setCurrentHour(Integer.parseInt(preferences.getStartTime().split(":")[0]));
        startTimePicker.setCurrentMinute(Integer.parseInt(preferences.getStartTime().split(":")[1]));
        endTimePicker.setCurrentHour(Integer.parseInt(preferences.getEndTime().split(":")[0]));
        endTimePicker.setCurrentMinute(Integer.parseInt(preferences.getEndTime().split(":")[1]));
        // A click listener rather than a checked-change listener, so the setChecked call below
        // does not write the preference back.
        dndSwitch.setOnClickListener(this);

        if (preferences.isDndEnabled()) {
            statusText.setText(getResources().getString(R.string.on));
            enablePickers();
        } else {
            statusText.setText(getResources().getString(R.string.off));
            disablePickers();

        }
        dndSwitch.setChecked(preferences.isDndEnabled());

    }

    @Override
    public void onDestroy() {
        AdManager.getInstance().release();
        super.onDestroy();
    }

    public final void enablePickers() {
        // INVISIBLE hides timeLayout but keeps its space in the layout; the new time listeners are
        // attached again on every call.
        timeLayout.setVisibility(View.INVISIBLE);
        pickerLayout.setClickable(true);
        startTimePicker.setClickable(true);
        endTimePicker.setClickable(true);
        timeLayout.setClickable(true);
        startTimePicker.setEnabled(true);
        endTimePicker.setEnabled(true);
        startTimePicker.setOnTimeChangedListener(new DndStartTimeListener(this));
        endTimePicker.setOnTimeChangedListener(new DndEndTimeListener(this));
    }

    public final void disablePickers() {
        // Disabling does not detach the time listeners; setEnabled(false) stops picker input
        // instead. The visible timeLayout then answers taps with a toast listener.
        timeLayout.setVisibility(View.VISIBLE);
        pickerLayout.setClickable(false);
        startTimePicker.setClickable(false);
        endTimePicker.setClickable(false);
        startTimePicker.setEnabled(false);
        endTimePicker.setEnabled(false);
        timeLayout.setClickable(true);
        timeLayout.setOnClickListener(new ToastClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dndswitch:
                if (dndSwitch.isChecked()) {
                    // The flag is written straight through the shared editor, and commit writes it
                    // synchronously before the UI is switched.
                    preferences.editor.putBoolean("_dnd_", true);
                    preferences.editor.commit();
                    statusText.setText(getResources().getString(R.string.on));
                    enablePickers();

                } else {
                    preferences.editor.putBoolean("_dnd_", false);
                    preferences.editor.commit();
                    statusText.setText(getResources().getString(R.string.off));
                    disablePickers();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the branch from onCreate, so the screen matches the stored flag each time the
        // activity returns to the foreground.
        if (preferences.isDndEnabled()) {
            statusText.setText(getResources().getString(R.string.on));
            enablePickers();


        } else {
            statusText.setText(getResources().getString(R.string.off));
            disablePickers();

        }
    }


}
