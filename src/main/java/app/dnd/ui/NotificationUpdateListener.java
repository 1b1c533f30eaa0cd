/*
 * Receives the server reply to an update check on behalf of NotificationAlarmReceiver. On success
 * the reply text is parsed by ServerDataHandler and passed to UpdateFoundHandler, which reads this
 * object's public lists. On error the error is printed and NotificationAlarmReceiver.notifyUpdates
 * is called with the lists as they stand, so the receiver is notified on both paths.
 */
package app.dnd.ui;

import com.drasator.shareall.notification.NotificationAlarmReceiver;

import app.update.server.ServerDataHandler;
import app.update.server.request.ResponseCallback;
import app.util.AppUtils;

import java.util.ArrayList;

public class NotificationUpdateListener implements ResponseCallback {
    public final ArrayList currentVersions;
    public final ArrayList updatedList;
    public final ArrayList variesList;
    public final NotificationAlarmReceiver receiver;

    public NotificationUpdateListener(NotificationAlarmReceiver receiver, ArrayList variesList, ArrayList currentVersions, ArrayList updatedList) {
        this.receiver = receiver;
        this.variesList = variesList;
        this.currentVersions = currentVersions;
        this.updatedList = updatedList;
    }

    @Override
    public void onSuccess(Object response, int flag, boolean sendtofirebase) {
        new ServerDataHandler().parseCheckUpdateResponse(response.toString(), new UpdateFoundHandler(this));
    }

    @Override
    public void onError(String error, int flag) {
        AppUtils.printTwoStrings("NotificationService.onErrorObtained ",error,System.out);
        NotificationAlarmReceiver.notifyUpdates(this.receiver, this.updatedList, this.variesList);

    }
}
