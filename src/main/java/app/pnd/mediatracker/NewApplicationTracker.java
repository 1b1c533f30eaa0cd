package app.pnd.mediatracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class NewApplicationTracker extends BroadcastReceiver {
    public NewApplicationTracker() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPref = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        // For package broadcasts the data URI is package:<name>, so this yields the bare name,
        // e.g. com.example.app.
        String packageName = intent.getData().getEncodedSchemeSpecificPart();

    }
}
