/*
 * Receives a broadcast and only prints a message to standard output; the context and intent are
 * not used.
 */
package app.pnd.mediatracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceive extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	      System.out.println("phone rebooted");
	}
	}
