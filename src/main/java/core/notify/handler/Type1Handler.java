package core.notify.handler;

import android.content.Context;
import android.content.Intent;

import core.notify.NotificationPayload;

/**
 * A plain message; its tap opens the home screen.
 */
public class Type1Handler extends NotificationHandler {
    @Override
    public Intent target(Context context, NotificationPayload payload) {
        return main(context);
    }
}
