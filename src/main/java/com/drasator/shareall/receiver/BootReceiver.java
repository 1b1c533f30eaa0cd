/*
 * On boot completion, schedules a repeating broadcast to NotificationAlarmReceiver when any of
 * four preference flags is on. Each flag defaults to true when it is unset, so the alarm is set
 * unless all four are stored as false. Other broadcast actions do nothing.
 */
package com.drasator.shareall.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.drasator.shareall.notification.NotificationAlarmReceiver;

public class BootReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action=intent.getAction();

	SharedPreferences.Editor	editor;
	editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		AlarmManager alarmm;PendingIntent pendingIntent;
		if(action.equals(Intent.ACTION_BOOT_COMPLETED))
		{
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			editor = preferences.edit();

			if (preferences.getBoolean("high_junk", true) || preferences.getBoolean("high_cache", true)||preferences.getBoolean("img_dup_alert", true)||preferences.getBoolean("key_checked", true))
			{
				// Repeat interval in hours
				int day = 6;
				Intent alarmIntent = new Intent(context, NotificationAlarmReceiver.class);
				// Request code 0 with only FLAG_IMMUTABLE reuses the same PendingIntent, so setting the alarm
				// again replaces it.
				pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
				alarmm= (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				if (alarmm != null)
				{
					// With day = 6 the interval is 1000*60*60*6 = 21,600,000 ms, six hours; the
					// first alarm fires one interval after now, and RTC does not wake a sleeping
					// device.
					alarmm.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + 1000 * 60 * 60 * day, 1000 * 60 * 60 * day, pendingIntent);

				}
			}
		}
	}
	
}
