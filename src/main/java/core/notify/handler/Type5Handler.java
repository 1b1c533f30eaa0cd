package core.notify.handler;

import android.content.Context;
import android.content.Intent;

import core.notify.NotificationPayload;

/**
 * Its tap opens the home screen with the rate prompt (push type 5).
 */
public class Type5Handler extends NotificationHandler {
    @Override
    public Intent target(Context context, NotificationPayload payload) {
        return main(context).putExtra("key", "type5");
    }
}
