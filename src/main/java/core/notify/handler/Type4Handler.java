package core.notify.handler;

import android.content.Context;
import android.content.Intent;

import core.notify.NotificationPayload;

/**
 * Its tap opens the home screen with the more-apps page (push type 4).
 */
public class Type4Handler extends NotificationHandler {
    @Override
    public Intent target(Context context, NotificationPayload payload) {
        return main(context).putExtra("key", "type4");
    }
}
