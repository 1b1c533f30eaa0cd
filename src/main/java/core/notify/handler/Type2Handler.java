package core.notify.handler;

import android.content.Context;
import android.content.Intent;

import core.notify.NotificationPayload;

/**
 * Its tap opens a screen of the app: value is one of MainActivity's click values ("received",
 * "history" ...).
 */
public class Type2Handler extends NotificationHandler {
    @Override
    public Intent target(Context context, NotificationPayload payload) {
        return main(context).putExtra("click_type", "deeplink").putExtra("click_value", payload.value);
    }
}
