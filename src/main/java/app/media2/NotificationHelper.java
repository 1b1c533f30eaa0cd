package app.media2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.drasator.shareall.R;
import com.telnevia.whatsappstatus.activity.StoryViewActivity;

/**
 * The new-status notification of the status saver.
 */
public class NotificationHelper {

    /**
     * Tells of count new WhatsApp statuses and shows the newest one. A tap opens StoryViewActivity,
     * which starts the story of the new statuses.
     */
    public static void showFileNotification(Context context, Bitmap bitmap, String path, int count) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("status", "New statuses", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, StoryViewActivity.class)
                .putExtra("isNotification", true)
                .putExtra("latestFiles", count)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "status")
                .setSmallIcon(R.mipmap.notification_icon)
                .setLargeIcon(bitmap)
                .setContentTitle(context.getString(R.string.new_status_alert))
                .setContentText(context.getResources().getQuantityString(R.plurals.new_statuses, count, count))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(path.hashCode(), builder.build());
    }
}
