package app.receiver;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.SplashActivityV3;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import adserver.AdServer;
import app.ads.AdManager;
import app.net.AdLoader;

/**
 * The push topics sent on the first start, the onboarding alarm the server's reply sets, and the
 * notification the alarm fetches.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicAlarmTest {
    private AdServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTopicReplySetsTheAlarmWhoseNotificationIsPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdManager.engineStarted = false;
        server = new AdServer();
        server.setReply("topic", "{\"status\":\"0\",\"message\":\"success\",\"data\":{\"value\":\"42#yes#1000\"}}");
        server.setReply("notification", "{\"status\":\"0\",\"type\":\"type3\",\"id\":\"42\",\"title\":\"New tools\","
                + "\"message\":\"Try them\",\"value\":\"https://promo.example/tools\"}");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AdLoader.SERVER_URL_KEY, server.url()).commit();

        Robolectric.buildActivity(SplashActivityV3.class).setup();
        waitUntil(() -> "42".equals(PreferenceManager.getDefaultSharedPreferences(app).getString("key_onboard_noti_id", "")));
        assertTrue(server.requests("topic").get(0).contains("{\"topicName\":\"all\"}"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(TopicAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        alarm.operation.send();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        assertTrue(server.requests("notification").get(0).contains("\"reqid\":\"42\""));
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New tools", shadowOf(posted).getContentTitle().toString());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://promo.example/tools", tap.getStringExtra("click_value"));
    }
}
