/*
 * Sorts the parsed server versions into an updated list and a varies-with-device list, then hands
 * both to NotificationAlarmReceiver.notifyUpdates.
 */
package app.dnd.ui;

import com.drasator.shareall.notification.NotificationAlarmReceiver;

import app.update.server.ServerDataHandler;
import app.report.packages.PackageRecord;

import java.util.ArrayList;

public class UpdateFoundHandler implements ServerDataHandler.UpdateListener {
    public final NotificationUpdateListener listener;

    public UpdateFoundHandler(NotificationUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUpdatesParsed(ArrayList<PackageRecord> versionResp) {
        // variesList is emptied first, but updatedList is only appended to, so it keeps whatever
        // it held before this call.
        this.listener.variesList.clear();
        for (int j = 0; j < versionResp.size(); j++) {
            System.out.println("NotificationService.onUpdateFound notification ");
            // Records are matched to currentVersions by index, so both lists must share order and
            // currentVersions needs at least as many entries. "Varies with device" (in any case)
            // cannot be compared and goes to variesList. Otherwise an exact mismatch, such as
            // "1.0" against "1.1", adds the package to updatedList.
            if (!versionResp.get(j).version.equalsIgnoreCase("Varies with device")) {
                if (!this.listener.currentVersions.get(j).equals(versionResp.get(j).version)) {
                    System.out.println("NotificationService.onUpdateFound 1");
                    this.listener.updatedList.add(versionResp.get(j).packageName);
                    System.out.println("0912 MyAlarmReceiver.onUpdateFound " + versionResp.get(j).version + " " + versionResp.get(j).packageName);
                } else {
                    System.out.println("NotificationService.onUpdateFound 2");
                }
            } else {
                this.listener.variesList.add(versionResp.get(j).packageName);
                System.out.println("NotificationService.onUpdateFound 3");
            }
        }
        NotificationAlarmReceiver.notifyUpdates(this.listener.receiver, this.listener.updatedList, this.listener.variesList);
    }
}
