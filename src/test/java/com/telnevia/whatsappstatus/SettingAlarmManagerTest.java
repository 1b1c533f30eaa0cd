package com.telnevia.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.drasator.shareall.R;
import com.telnevia.StatusFiles;
import com.telnevia.activity.TransparentDangerPrompt;
import com.telnevia.reciever.AlarmManagerBroadCastReceiver;
import com.telnevia.service.MediaListenerService;
import com.telnevia.whatsappstatus.activity.SettingFragmentActivity;
import com.telnevia.whatsappstatus.activity.WA_StatusActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.downloader.misc.PreferenceEditorHolder;
import app.media2.AppPreferences;

/**
 * Job 7: the status settings keep the story duration and the alert interval (and arm the alarm),
 * and their three switches start and stop the media listener.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingAlarmManagerTest {

    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void settingsKeepDurationArmTheAlertAndSwitchTheListener() {
        StatusFiles.statusFolder();
        Application app = RuntimeEnvironment.getApplication();
        WA_StatusActivityLauncher launcher = Robolectric.buildActivity(WA_StatusActivityLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(R.id.ic_setting).performClick();
        SettingFragmentActivity screen = Robolectric.buildActivity(SettingFragmentActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        SettingAlarmManager settings = (SettingAlarmManager) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // The alert is on by default and runs every 3 hours from the start.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(3 * HOUR, alarm.getIntervalMs());
        assertEquals(AlarmManagerBroadCastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        settings.imageRadio3.performClick();
        assertEquals(10000L, new AppPreferences(app).getMediaDuration());
        assertEquals(2, new AppPreferences(app).getImageOption());
        settings.notificationRadio2.performClick();
        assertEquals(6 * HOUR, alarms.getNextScheduledAlarm().getIntervalMs());
        assertEquals(1, new AppPreferences(app).getNotificationInterval());
        settings.enableImageSwitch.setChecked(false);
        assertEquals(View.GONE, settings.notificationTimingLayout.getVisibility());

        // Copied links are downloaded and new downloads announced by default; the complete prompt is off.
        assertEquals("ON", settings.mAutoDownloadText.getText().toString());
        assertEquals("OFF", settings.completestatus.getText().toString());
        settings.mautodownload.setChecked(false);
        assertEquals(TransparentDangerPrompt.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MediaListenerService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
        settings.mDownloadCompleteSwitch.setChecked(false);
        assertEquals(MediaListenerService.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
        assertFalse(new PreferenceEditorHolder(app).isDownloadCompleteEnabled());
        settings.mDownloadCompleteSwitch.setChecked(true);
        assertEquals(MediaListenerService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
    }
}
