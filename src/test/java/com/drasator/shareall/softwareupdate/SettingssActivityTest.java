package com.drasator.shareall.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.drasator.shareall.R;
import com.drasator.shareall.notification.NotificationAlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.update.AppPrefs;

/**
 * Update-notification settings, opened from the update hub's settings row: the switch arms the
 * 6-hour check and each interval choice is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingssActivityTest {

    @Test
    public void switchArmsTheCheckAndIntervalsAreStored() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setKeyChecked(false);

        SoftwareUpdatePromptActivity hub = Robolectric.buildActivity(SoftwareUpdatePromptActivity.class).setup().get();
        hub.findViewById(R.id.settings).performClick();
        Intent settingsIntent = shadowOf(hub).getNextStartedActivity();
        assertEquals(SettingssActivity.class.getName(), settingsIntent.getComponent().getClassName());
        SettingssActivity settings = Robolectric.buildActivity(SettingssActivity.class, settingsIntent).setup().get();

        settings.findViewById(R.id.toggleButton).performClick();
        assertEquals(true, prefs.isKeyChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.radioGroup).getVisibility());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(21600000L, alarm.getIntervalMs());
        assertEquals(NotificationAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        settings.findViewById(R.id.radioButton3).performClick();
        assertEquals(3, prefs.getSelected());
        assertEquals(1296000000L, prefs.getTimeKey());
        settings.findViewById(R.id.radioButton4).performClick();
        assertEquals(4, prefs.getSelected());
        assertEquals(2592000000L, prefs.getTimeKey());

        settings.findViewById(R.id.toggleButton).performClick();
        assertFalse(prefs.isKeyChecked());
    }
}
