package core.notify.handler;

import android.content.Context;
import android.content.Intent;

import core.notify.NotificationPayload;

/**
 * Its tap opens the link in value.
 */
public class Type3Handler extends NotificationHandler {
    @Override
    public Intent target(Context context, NotificationPayload payload) {
        return main(context).putExtra("click_type", "url").putExtra("click_value", payload.value);
    }
}
