/*
 * Shows the software-update hub: four rows that open update lists or settings, plus a switch and
 * five radio buttons for update notifications. onCreate binds views, adds a banner ad and restores
 * the switch and radio state from AppPrefs before it attaches any listeners. The switch listener
 * stores the enabled flag and schedules a repeating broadcast to NotificationAlarmReceiver. Each
 * radio button stores an index from 0 to 4 and an interval in milliseconds. onClick sends each row
 * to UpdateForDownLoadedApp with a different "_data" extra, or to SettingssActivity, and logs the
 * choice; onResume shows a pending-update count when a stored flag asks for it.
 */
package com.drasator.shareall.softwareupdate;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.share.handlers.BaseActivity;

import butterknife.ButterKnife;

import app.ads.AdManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;
import com.drasator.shareall.notification.NotificationAlarmReceiver;

import analytics.util.AnalyticsHelper;
import analytics.util.AnalyticsHelper;
import app.update.AppPrefs;

import java.util.ArrayList;

public class SoftwareUpdatePromptActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills this field, along with pending_update, system_apps,
     * settings, downloadApps and update_pending_tasks; the other view fields are looked up with
     * findViewById.
     */
    public LinearLayout linearLayout;
    public RelativeLayout pending_update, system_apps, settings;
    public RelativeLayout downloadApps;
    public TextView update_pending_tasks;
    public RelativeLayout radioLayout;
    public RadioButton radioButton, radioButton1, radioButton2, radioButton3,radioButton4;
    /**
     * Holds the selection index read from AppPrefs, either in onCreate or when the switch is
     * turned on. The radio click listeners write the index to AppPrefs but not to this field, and
     * onStop re-checks the button that matches this field.
     */
    public int selected;
    public FirebaseAnalytics firebaseAnalytics;
    public AppPrefs prefManager;
    public ArrayList<String> stringArrayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.softwareupdate_prompt);
        // Must run before the next lines, which use the bound linearLayout and row fields; before
        // binding they are still null.
        ButterKnife.bind(this);
        linearLayout.addView(AdManager.getInstance().getBannerView(this));
        settings.setOnClickListener(this);
        pending_update.setOnClickListener(this);
        downloadApps.setOnClickListener(this);
        system_apps.setOnClickListener(this);
        System.out.println("SoftwareUpdatePromptActivity.onCreate");
        // Created before the saved state is read below; the switch and radio listeners attached
        // later also write through it.
        prefManager = new AppPrefs(this);

        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle(getApplicationContext().getResources().getString(R.string.software_update_check));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is non-null here;
        // onOptionsItemSelected handles the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);


        radioLayout =  findViewById(R.id.radio_layout);
        SwitchCompat toggleButton =  findViewById(R.id.toggleButton);
        radioButton1 =  findViewById(R.id.radioButton1);
        radioButton = findViewById(R.id.radioButton);
        radioButton2 =  findViewById(R.id.radioButton2);
        radioButton3 =  findViewById(R.id.radioButton3);
        radioButton4 =  findViewById(R.id.radioButton4);
        RadioGroup radioGroup =  findViewById(R.id.radioGroup);
        // The index-to-button mapping, repeated in the switch listener and in onStop, is: 0
        // radioButton1, 1 radioButton, 2 radioButton2, 3 radioButton3, 4 radioButton4; any other
        // stored value checks none of them here. When the flag is off, the radio layout keeps the
        // visibility set in the layout.
        boolean isChecked = prefManager.isKeyChecked();
        if (isChecked) {
            radioLayout.setVisibility(View.VISIBLE);
            selected = prefManager.getSelected();
            if(selected==0) {
                radioButton1.setChecked(true);
            }
            else if(selected==1)
                radioButton.setChecked(true);
            else if(selected==2)
                radioButton2.setChecked(true);
            else if (selected==3)
                radioButton3.setChecked(true);
            else if (selected==4)
                radioButton4.setChecked(true);
        }
        // Set before the listener is attached, so restoring the saved state neither logs an event
        // nor schedules the alarm.
        toggleButton.setChecked(isChecked);

        toggleButton.setOnCheckedChangeListener((v, isChecked1) ->
        {
            AnalyticsHelper.logEvent(this,"AN_SoftwareUpdate_NotificationEnableDisable");
            // Turning the switch on saves the flag, shows the radios and re-checks the saved
            // choice with the same 0–4 mapping.
            if (isChecked1) {
                prefManager.setKeyChecked(true);
                radioLayout.setVisibility(View.VISIBLE);
                selected = prefManager.getSelected();
                if(selected==0) {
                    radioButton1.setChecked(true);
                }
                else if(selected==1)
                    radioButton.setChecked(true);
                else if(selected==2)
                    radioButton2.setChecked(true);
                else if (selected==3)
                    radioButton3.setChecked(true);
                else if (selected==4)
                    radioButton4.setChecked(true);
                Intent intent = new Intent(this, NotificationAlarmReceiver.class);
                // Uses request code 0 and the same explicit intent each time, so turning the
                // switch on again yields a matching PendingIntent, and setRepeating replaces the
                // earlier alarm instead of adding a second one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this,0,intent,PendingIntent.FLAG_IMMUTABLE);
                // AlarmManager.RTC uses wall-clock time and does not wake the device. The first
                // fire is at now plus 21600000 ms (6 × 60 × 60 × 1000), whichever radio interval
                // is saved.
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // Repeat the notification check every six hours
                if (alarmManager!=null)
                    alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis()+21600000L,21600000L,pendingIntent);

            } else {
                radioLayout.setVisibility(View.GONE);
                prefManager.setKeyChecked(false);

            }
        });

        // Each radio stores its index and an interval in milliseconds: 21600000 is 6 hours,
        // 172800000 is 2 days (48 × 3600000), 432000000 is 5 days, 1296000000 is 15 days and
        // 2592000000 is 30 days.
        radioButton1.setOnClickListener(v ->
        {
            AnalyticsHelper.logEvent(this,"AN_SoftwareUpdate_NotiDaily");
            prefManager.setSelected(0);
            prefManager.setTimeKey(21600000L);
        });
        radioButton.setOnClickListener(v ->
        {
            AnalyticsHelper.logEvent(this,"AN_SoftwareUpdate_Noti2Days");
            prefManager.setSelected(1);
            prefManager.setTimeKey(172800000L);
        });
        radioButton2.setOnClickListener(v ->
        {
            AnalyticsHelper.logEvent(this,"AN_SoftwareUpdate_Noti5Days");
            prefManager.setSelected(2);
            prefManager.setTimeKey(432000000L);
        });
        radioButton3.setOnClickListener(v ->
        {
            AnalyticsHelper.logEvent(this,"AN_SoftwareUpdate_Noti15Days");
            prefManager.setSelected(3);
            prefManager.setTimeKey(1296000000L);
        });
        radioButton4.setOnClickListener(v ->
        {
            AnalyticsHelper.logEvent(this,"AN_SoftwareUpdate_NotiMonthly");
            prefManager.setSelected(4);
            prefManager.setTimeKey(2592000000L);
        });


    }

    /**
     * Handles the four rows registered in onCreate. For any other view id, loggerTag stays empty,
     * but the final log call still runs.
     */
    @Override
    public void onClick(View v) {

        String loggerTag = "";
        switch (v.getId()) {
            case R.id.pending_update:
                AnalyticsHelper.logEvent(this,"AN_SoftwareUpdate_PendingUpdate");
                // Cleared before the connectivity check, so it is cleared even when the device is
                // offline and no screen opens.
                prefManager.setScanPrompt(false);
                ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null active network counts as offline and shows a toast instead of opening the
                // list.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected) {
                    System.out.println("SoftwareUpdatePromptActivity.onClick pending");
                    Intent credNote1 = new Intent(getApplicationContext(), UpdateForDownLoadedApp.class).putExtra("_data", "Update Found");
                    // The pending and downloaded lists start for a result with request code 73;
                    // the system-apps list uses startActivity and returns no result.
                    startActivityForResult(credNote1, 73);
                } else {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.internetConnetion), Toast.LENGTH_SHORT).show();
                }
                loggerTag = "Pending_update";

                break;

            case R.id.download_apps:
                AnalyticsHelper.logEvent(this,"AN_SoftwareUpdate_DownloadedApps");
                System.out.println("SoftwareUpdatePromptActivity.onClick download");
                Intent credNote = new Intent(getApplicationContext(), UpdateForDownLoadedApp.class).putExtra("_data", "Downloaded Apps");
                startActivityForResult(credNote, 73);
                // The full-screen ad call follows the launch only for downloaded apps and system
                // apps; the pending and settings rows show none.
                AdManager.getInstance().showFullAds(SoftwareUpdatePromptActivity.this, false);
                loggerTag = "Downloads_apps";
                break;

            case R.id.system_apps:
                AnalyticsHelper.logEvent(this,"AN_SoftwareUpdate_SystemApps");
                System.out.println("SoftwareUpdatePromptActivity.onClick systemapp");
                Intent systemApp = new Intent(getApplicationContext(), UpdateForDownLoadedApp.class).putExtra("_data", "System Apps");
                startActivity(systemApp);
                AdManager.getInstance().showFullAds(SoftwareUpdatePromptActivity.this, false);
                loggerTag = "System_Apps";
                break;

            case R.id.settings:
                startActivity(new Intent(getApplicationContext(), SettingssActivity.class));
                loggerTag = "Settings";
                break;
        }
        // Logs the chosen tag, with the clicked view's id as the integer value.
        AnalyticsHelper.logIntEvent(firebaseAnalytics, "SoftwareUpdate", loggerTag, v.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Read straight from the SharedPreferences, with false as the default; when it is false,
        // the text view keeps its previous visibility and text. For example, an update list of 3
        // entries gives "3 " followed by the updates_pending string.
        Boolean subtext = prefManager.preferences.getBoolean("subtext_show", false);
        if (subtext) {
            stringArrayList = prefManager.getUpdateList();
            String mText = String.valueOf(stringArrayList.size());
            update_pending_tasks.setVisibility(View.VISIBLE);
            update_pending_tasks.setText(new StringBuilder().append(mText).append(" ").append(getApplicationContext().getResources().getString(R.string.updates_pending)).toString());
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Re-checks the button for selected using the 0–4 mapping from onCreate, so a radio
        // clicked since then is unchecked again.
        if(selected==0) {
            radioButton1.setChecked(true);
        }
        else if(selected==1)
            radioButton.setChecked(true);
        else if(selected==2)
            radioButton2.setChecked(true);
        else if (selected==3)
            radioButton3.setChecked(true);
        else if (selected==4)
            radioButton4.setChecked(true);
        long time = prefManager.getTimeKey();

    }
}
