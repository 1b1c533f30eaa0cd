package com.drasator.shareall.notification;

import static com.drasator.shareall.ToolsTestSupport.installApp;
import static com.drasator.shareall.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.SpannedString;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MapperActivity;
import com.drasator.shareall.softwareupdate.SettingssActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.update.AppPrefs;
import app.update.server.ServerDataHandler;
import server.update.UpdateServer;

/**
 * The background update check: store pages and the update server decide which apps are pending; the
 * list is saved and the summary notification opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAlarmReceiverTest {
    private UpdateServer server;

    @Before
    public void startServer() throws Exception {
        server = new UpdateServer();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("store_url", server.storeUrl()).putString("update_url", server.updateUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void alarmSavesPendingUpdatesAndNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The last summary went out three days ago, so the 2-day interval has passed.
        new AppPrefs(app).setNotification(System.currentTimeMillis() - 3 * 86400000L);
        installApp("com.example.maps", "Maps", "1.0", 10, true);
        // A label from a styled string resource is a SpannedString, not a String.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.example.maps").applicationInfo.nonLocalizedLabel = new SpannedString("Maps");
        installApp("com.example.chat", "Chat", "3.0", 10, true);
        installApp("com.example.books", "Books", "5.0", 10, true);
        server.setStoreVersion("com.example.maps", "2.0");
        server.setStoreVersion("com.example.chat", "Varies with device");
        server.setLatestVersion("com.example.chat", "3.5");
        server.setStoreVersion("com.example.books", "5.0");

        app.sendBroadcast(new Intent(app, NotificationAlarmReceiver.class));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());

        assertEquals(Arrays.asList("com.example.maps", "com.example.chat"), new AppPrefs(app).getUpdateList());
        assertEquals(1, server.checkCount);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MapperActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("update_notification_key", tap.getStringExtra("click_value"));
    }

    @Test
    public void everyThirtyDaysTheFirstCheckStartsTheClockAndAMonthLaterOneNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh install whose user picks "Every 30 days" in the update settings.
        Robolectric.buildActivity(SettingssActivity.class).setup().get().findViewById(R.id.radioButton4).performClick();
        installApp("com.example.maps", "Maps", "1.0", 10, true);
        installApp("com.example.chat", "Chat", "3.0", 10, true);
        server.setStoreVersion("com.example.maps", "2.0");
        server.setStoreVersion("com.example.chat", "Varies with device");
        server.setLatestVersion("com.example.chat", "3.5");
        AppPrefs prefs = new AppPrefs(app);

        app.sendBroadcast(new Intent(app, NotificationAlarmReceiver.class));
        waitUntil(() -> prefs.getNotification() != 0);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // 31 days on, the next alarm posts the summary.
        prefs.setNotification(prefs.getNotification() - 31 * 86400000L);
        app.sendBroadcast(new Intent(app, NotificationAlarmReceiver.class));
        waitUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void failedUpdateCheckStillSavesTheStorePendingList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installApp("com.example.maps", "Maps", "1.0", 10, true);
        installApp("com.example.chat", "Chat", "3.0", 10, true);
        server.setStoreVersion("com.example.maps", "2.0");
        server.setStoreVersion("com.example.chat", "Varies with device");
        // The update server fails every check; the store pages still answer.
        server.server.removeContext(UpdateServer.CHECK_PATH);

        app.sendBroadcast(new Intent(app, NotificationAlarmReceiver.class));
        waitUntil(() -> !new AppPrefs(app).getUpdateList().isEmpty());
        assertEquals(Arrays.asList("com.example.maps"), new AppPrefs(app).getUpdateList());
    }

    @Test
    public void anUpdateReplyWhoseDataIsNoTextIsIgnored() {
        new ServerDataHandler().parseCheckUpdateResponse("{\"data\":{}}", updates -> fail());
    }
}
