/*
 * Settings fragment that restores saved choices into switches and radio buttons, connects each
 * control to a listener class, and schedules a repeating broadcast to
 * AlarmManagerBroadCastReceiver. It uses two preference stores: settings holds the image toggle,
 * image option and notification interval, while downloadPrefs holds three ON/OFF download flags,
 * each shown as a switch plus a label. The select*Interval helpers write the new interval to
 * settings and then call updateAlarmInterval, which turns the stored option into milliseconds for
 * scheduleRepeatingAlarm. onCreateView must run first, since it creates both preference objects
 * and binds the views that the other methods and onResume use.
 */
package com.telnevia.whatsappstatus;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.telnevia.reciever.AlarmManagerBroadCastReceiver;
import com.drasator.shareall.R;

import app.downloader.misc.PreferenceEditorHolder;
import app.whatsappstatus.AutoDownloadToggleListener;
import app.whatsappstatus.Delay10SecondClickListener;
import app.whatsappstatus.Delay3SecondClickListener;
import app.whatsappstatus.Delay5SecondClickListener;
import app.whatsappstatus.DownloadCompleteToggleListener;
import app.whatsappstatus.FinishClickListener;
import app.whatsappstatus.ImageToggleListener;
import app.whatsappstatus.Interval12HourClickListener;
import app.whatsappstatus.Interval24HourClickListener;
import app.whatsappstatus.Interval3HourClickListener;
import app.whatsappstatus.Interval6HourClickListener;
import app.whatsappstatus.StatusServiceToggleListener;
import app.media2.AppPreferences;
import app.gallery.ui.GalleryBaseFragment;

public class SettingAlarmManager extends GalleryBaseFragment {

    /**
     * Created in onCreateView and null until then, so the static helpers and updateAlarmInterval
     * need the view to have been created first.
     */
    public AppPreferences settings;

    public static PreferenceEditorHolder getDownloadPrefs(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.downloadPrefs;
    }

    // Accessors used by the settings listeners.
    public static AppPreferences getSettings(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.settings;
    }

    public static RelativeLayout getNotificationTimingLayout(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.notificationTimingLayout;
    }

    public static RadioButton getNotificationRadio4(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.notificationRadio4;
    }

    /**
     * Stores option 0 before rescheduling because updateAlarmInterval reads the option back from
     * settings; the other three select methods follow the same order with 1, 2 and 3.
     */
    public static void selectThreeHourInterval(SettingAlarmManager settingAlarmManager) {
        settingAlarmManager.settings.setNotificationInterval(0);
        settingAlarmManager.updateAlarmInterval();
    }

    public static void selectSixHourInterval(SettingAlarmManager settingAlarmManager) {
        settingAlarmManager.settings.setNotificationInterval(1);
        settingAlarmManager.updateAlarmInterval();
    }

    public static void selectTwelveHourInterval(SettingAlarmManager settingAlarmManager) {
        settingAlarmManager.settings.setNotificationInterval(2);
        settingAlarmManager.updateAlarmInterval();
    }

    public static void selectDayInterval(SettingAlarmManager settingAlarmManager) {
        settingAlarmManager.settings.setNotificationInterval(3);
        settingAlarmManager.updateAlarmInterval();
    }

    public static int getSelectedImageOption(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.selectedImageOption;
    }

    public static RadioButton getImageRadio1(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.imageRadio1;
    }

    public static RadioButton getImageRadio2(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.imageRadio2;
    }

    public static RadioButton getImageRadio3(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.imageRadio3;
    }

    public static int getSelectedNotificationOption(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.selectedNotificationOption;
    }

    public static RadioButton getNotificationRadio1(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.notificationRadio1;
    }

    public static RadioButton getNotificationRadio2(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.notificationRadio2;
    }

    public static RadioButton getNotificationRadio3(SettingAlarmManager settingAlarmManager) {
        return settingAlarmManager.notificationRadio3;
    }


    public TextView completestatus;

    public SwitchCompat mautodownload;

    public TextView mAutoDownloadText;

    public  ImageView homeIcon;

    public SwitchCompat mCompletePrompt;

    public TextView mDownloadCompleteText;



    public SwitchCompat mDownloadCompleteSwitch;
    public SwitchCompat enableImageSwitch;
    public RadioButton imageRadio1;
    public RadioButton imageRadio2;
    public RadioButton imageRadio3;
    public RadioButton notificationRadio1;
    public RadioButton notificationRadio2;
    public RadioButton notificationRadio3;
    public RadioButton notificationRadio4;
    public RelativeLayout notificationTimingLayout;

    /**
     * Read from the hosting activity's intent extra isStaticNotification, false when the extra is
     * absent; the code here only logs it.
     */
    public boolean isStaticNotification;
    /**
     * Both are set on every scheduleRepeatingAlarm call and are null before the first one.
     */
    public AlarmManager alarmManager;
    public PendingIntent alarmPendingIntent;

    /**
     * Index 0-2 of the checked image radio; it stays at the int default 0 when the image switch
     * was stored off, because onCreateView then skips restoring it.
     */
    public int selectedImageOption;
    /**
     * Index 0-3 of the interval radio, the same values the select methods store.
     */
    public int selectedNotificationOption;
    public  PreferenceEditorHolder downloadPrefs;

    // Maps the stored interval option (0-3) to 3, 6, 12 or 24 hours.
    public void updateAlarmInterval() {
      // A stored value outside 0-3 schedules nothing and leaves any earlier alarm in place; for
      // example 2 gives 12*60*60*1000 = 43,200,000 ms. The products are int, but the largest,
      // 86,400,000, fits and widens to long for the call.
      if (settings.getNotificationInterval() == 0) {
            scheduleRepeatingAlarm(3*60*60*1000);
        } else if (settings.getNotificationInterval() == 1) {
            scheduleRepeatingAlarm(6*60*60*1000);
        } else if (settings.getNotificationInterval() == 2) {
            scheduleRepeatingAlarm(12*60*60*1000);
        } else if (settings.getNotificationInterval() == 3) {
            scheduleRepeatingAlarm(24*60*60*1000);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        System.out.println("i m in show setting overlay permission 001"+" "+i+" ");
        // Only request code 121 is handled: it checks whether the overlay permission is granted,
        // and both outcomes just print a message without changing any state.
        if (i == 121) {
            if (!Settings.canDrawOverlays(getActivity())) {
                System.out.println("i m in show setting overlay permission 008");

            } else {

                System.out.println("i m in show setting overlay permission done 009");
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreate(bundle);
        View view = layoutInflater.inflate(R.layout.setting, viewGroup, false);

        // ButterKnife finds SettingAlarmManager_ViewBinding, which fills the six download views
        // (mCompletePrompt, completestatus, mautodownload, mAutoDownloadText,
        // mDownloadCompleteText, mDownloadCompleteSwitch); this must come before their use at the
        // end of this method.
        ButterKnife.bind(this, view);
        // Created here, so onResume, which runs after onCreateView, finds it non-null.
        downloadPrefs =new PreferenceEditorHolder(getActivity());

        LinearLayout adsBannerLayout = (LinearLayout) view.findViewById(R.id.adsbanner);
        homeIcon = (ImageView) view.findViewById(R.id.home_icon);

        // Must exist before the enable_image read below and before updateAlarmInterval.
        settings = new AppPreferences(getActivity());

        this.enableImageSwitch = (SwitchCompat) view.findViewById(R.id.toggleButton);
        this.imageRadio1 = (RadioButton) view.findViewById(R.id.radioButton1);
        this.imageRadio2 = (RadioButton) view.findViewById(R.id.radioButton2);
        this.imageRadio3 = (RadioButton) view.findViewById(R.id.radioButton3);
        this.notificationTimingLayout = (RelativeLayout) view.findViewById(R.id.notification_timing);
        this.notificationRadio1 = (RadioButton) view.findViewById(R.id.radioButton1_notificaton);
        this.notificationRadio2 = (RadioButton) view.findViewById(R.id.radioButton2_notificaton);
        this.notificationRadio3 = (RadioButton) view.findViewById(R.id.radioButton3_notificaton);
        this.notificationRadio4 = (RadioButton) view.findViewById(R.id.radioButton4_notificaton);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        this.isStaticNotification = getActivity().getIntent().getBooleanExtra("isStaticNotification", false);
        Log.d("SettingFragment", "Hello onCreateView isStaticNotification " + this.isStaticNotification);
        // This flag, with true as fallback, drives the radio restore, the switch state, the timing
        // layout and whether the alarm is scheduled.
        boolean booleanValue = settings.preferences.getBoolean("enable_image", true);
        if (booleanValue) {

            this.selectedImageOption = settings.getImageOption();
            int i = this.selectedImageOption;
            // Options 0, 1 and 2 check radios 1, 2 and 3; any other stored value leaves none
            // checked.
            if (i == 0) {
                this.imageRadio1.setChecked(true);
            } else if (i == 1) {
                this.imageRadio2.setChecked(true);
            } else if (i == 2) {
                this.imageRadio3.setChecked(true);
            }

            this.selectedNotificationOption = settings.getNotificationInterval();
            int i2 = this.selectedNotificationOption;
            if (i2 == 0) {
                this.notificationRadio1.setChecked(true);
            } else if (i2 == 1) {
                this.notificationRadio2.setChecked(true);
            } else if (i2 == 2) {
                this.notificationRadio3.setChecked(true);
            } else if(i2 == 3){
                this.notificationRadio4.setChecked(true);
            }

        }

        // Checked before its listener is attached below, so restoring the stored state does not
        // fire ImageToggleListener.
        this.enableImageSwitch.setChecked(booleanValue);
        if (booleanValue) {
            this.notificationTimingLayout.setVisibility(View.VISIBLE);
            // The alert runs on the stored interval, also when no interval has been tapped yet.
            updateAlarmInterval();
        } else {
            this.notificationTimingLayout.setVisibility(View.GONE);
        }

        this.enableImageSwitch.setOnCheckedChangeListener(new ImageToggleListener(this));
        this.homeIcon.setOnClickListener(new FinishClickListener(this));
        // Radios 1-4 get the listeners named for 3, 6, 12 and 24 hours, the same order as options
        // 0-3 in updateAlarmInterval.
        this.notificationRadio1.setOnClickListener(new Interval3HourClickListener(this));
        this.notificationRadio2.setOnClickListener(new Interval6HourClickListener(this));
        this.notificationRadio3.setOnClickListener(new Interval12HourClickListener(this));
        this.notificationRadio4.setOnClickListener(new Interval24HourClickListener(this));
        // Image radios 1-3, restored above from options 0-2, get the listeners named for 3-, 5-
        // and 10-second delays.
        this.imageRadio1.setOnClickListener(new Delay3SecondClickListener(this));
        this.imageRadio2.setOnClickListener(new Delay5SecondClickListener(this));
        this.imageRadio3.setOnClickListener(new Delay10SecondClickListener(this));

        // Each switch is set before its listener is attached at the end of this method, so
        // restoring the three flags fires no toggle listener.
        if(downloadPrefs.isCompleteNotificationEnabled()){
            completestatus.setText("ON");
            mCompletePrompt.setChecked(true);
        }
        else {
            completestatus.setText("OFF");
            mCompletePrompt.setChecked(false);
        }
        if(downloadPrefs.isAutoDownloadEnabled()){
            mAutoDownloadText.setText("ON");
            mautodownload.setChecked(true);
        } else {
            mAutoDownloadText.setText("OFF");
            mautodownload.setChecked(false);
        }
        if(downloadPrefs.isDownloadCompleteEnabled()){
            mDownloadCompleteText.setText("ON");
            mDownloadCompleteSwitch.setChecked(true);
        } else {
            mDownloadCompleteText.setText("OFF");
            mDownloadCompleteSwitch.setChecked(false);
        }



        mCompletePrompt.setOnCheckedChangeListener(new StatusServiceToggleListener(this));
        mautodownload.setOnCheckedChangeListener(new AutoDownloadToggleListener(this));
        mDownloadCompleteSwitch.setOnCheckedChangeListener(new DownloadCompleteToggleListener(this));
        return view;
    }


    @Override
    public void onResume() {

        // Re-reads the three flags each time the fragment resumes, so changes made elsewhere show
        // up; the first two only update their labels and leave their switches as they are.
        if(downloadPrefs.isCompleteNotificationEnabled()){
            completestatus.setText("ON");
        } else {
            completestatus.setText("OFF");
        }
        if(downloadPrefs.isAutoDownloadEnabled()){
            mAutoDownloadText.setText("ON");
        } else {
            mAutoDownloadText.setText("OFF");
        }
        if(downloadPrefs.isDownloadCompleteEnabled()){
            mDownloadCompleteText.setText("ON");
            // The listener from onCreateView is already attached here, so setChecked calls
            // DownloadCompleteToggleListener whenever the stored flag differs from the switch.
            mDownloadCompleteSwitch.setChecked(true);
        } else {
            mDownloadCompleteText.setText("OFF");
            mDownloadCompleteSwitch.setChecked(false);
        }
        super.onResume();

    }



    // Schedules the repeating alarm; a later call replaces it, since the PendingIntent is the same.
    public final void scheduleRepeatingAlarm(long intervalInMillis) {
        // getActivity() supplies the context for the intent, the PendingIntent and the service
        // lookup, so the fragment must be attached to an activity when this runs.
        int i = PendingIntent.FLAG_IMMUTABLE;
        Intent intent = new Intent(getActivity(), AlarmManagerBroadCastReceiver.class);
        intent.setAction("android.intent.action.MAIN");
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.alarmPendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, i);
        this.alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

        // The first fire comes one minute after now
        // on the boot clock, so wall-clock changes do not shift it and the device is not
        // woken.
        this.alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 60*1000, intervalInMillis, this.alarmPendingIntent);
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static int setSelectedImageOption(SettingAlarmManager settingAlarmManager, int selectedImageOption) {
        settingAlarmManager.selectedImageOption = selectedImageOption;
        return selectedImageOption;
    }

    /**
     * Same pattern for the interval index; it only updates the field and does not write settings
     * or reschedule the alarm.
     */
    public static int setSelectedNotificationOption(SettingAlarmManager settingAlarmManager, int selectedNotificationOption) {
        settingAlarmManager.selectedNotificationOption = selectedNotificationOption;
        return selectedNotificationOption;
    }


}
