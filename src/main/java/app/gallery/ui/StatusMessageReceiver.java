/*
 * Copies the boolean "message" extra of each broadcast it receives, false when absent, into the
 * gallery fragment's receivedMessage flag, which that fragment checks on its next onResume.
 */
package app.gallery.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;

public class StatusMessageReceiver extends BroadcastReceiver {

    public final WsappVideoGalleryFragment galleryFragment ;

    public StatusMessageReceiver(WsappVideoGalleryFragment gallery) {
        this.galleryFragment = gallery;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Boolean message = intent.getBooleanExtra("message", false);
        AppUtils.printConcat("12345 got the message ", message, System.out);
        this.galleryFragment.receivedMessage = message;
    }
}
