package app.promo.click;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MapperActivity;

/**
 * Posts the result notification of a device tool. Its tap opens MapperActivity with click_type
 * "deeplink" and the tool's key as click_value (ccleaner, junkfile, junkphoto, appbackup), which
 * routes back to that tool.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "tools";

    public void showNotification(Context context, String clickValue, String title, String body, boolean autoCancel) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Tools", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MapperActivity.class)
                .putExtra("click_type", "deeplink")
                .putExtra("click_value", clickValue)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // One id per tool, so a tool's newer result replaces its older one.
        int id = clickValue.hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.status_app_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(autoCancel);
        manager.notify(id, builder.build());
    }
}
