/*
 * Receives file-scan callbacks and forwards them to the activity's handler. onBegin posts 4129 and
 * each found item goes out as 4130 with the item attached. onComplete places the results into
 * groups 0, 2, 3 or 4 by file extension, sets each group's selection and size, and then posts
 * 4131.
 */
package app.junk.ui;

import android.os.Message;

import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

import app.junk.listener.JunkScanListener;
import app.junk.model.JunkGroup;
import app.junk.model.JunkItem;
import app.util.AppUtils;

import java.io.PrintStream;
import java.util.ArrayList;

public class ScanProgressListener implements JunkScanListener {
    public final JunkCleanActivity activity;

    public ScanProgressListener(JunkCleanActivity junkCleanActivity) {
        activity = junkCleanActivity;
    }

    @Override
    public void onItemFound(JunkItem junkItem) {
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder();
        sb.append("JunkCleanActivity.onProgress ");
        AppUtils.printBuilder(sb, junkItem.path, printStream);
        Message message = JunkCleanActivity.getHandler(activity).obtainMessage(4130);
        message.obj = junkItem;
        message.sendToTarget();
    }

    @Override
    public void onComplete(ArrayList<JunkItem> items) {
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder();
        sb.append("JunkCleanActivity.onFinish size ");
        sb.append(items.size());
        printStream.println(sb.toString());
        // Each result is a container whose first child's path decides the group for all its
        // children; example: a first child ending in ".log" sends the whole batch to group 4.
        for (JunkItem junkItem : items) {
            // group index by file type: 2 apk, 4 log, 3 temp, 0 otherwise
            int groupIndex = 0;
            // Each result needs at least one child, since get(0) on an empty list throws.
            String path = ((JunkItem) junkItem.children.get(0)).path;
            PrintStream pathStream = System.out;
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append("JunkCleanActivity.onFinish ");
            pathBuilder.append(path);
            pathStream.println(pathBuilder.toString());
            // Any path that matches none of the listed extensions leaves groupIndex at 0.
            if (path.endsWith(".apk")) {
                groupIndex = 2;
            } else if (path.endsWith(".log")) {
                groupIndex = 4;
            } else if (path.endsWith(".tmp") || path.endsWith(".temp")) {
                groupIndex = 3;
            }
            JunkGroup junkGroup = (JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(groupIndex);
            junkGroup.children.addAll(junkItem.children);
            // The selected count is set to the group's full child count after each batch is added.
            junkGroup.selectedCount = junkGroup.children.size();
            // The group's size is set from this result's mSize, replacing any value it held
            // before.
            junkGroup.mSize = junkItem.mSize;

            PrintStream groupStream = System.out;
            StringBuilder groupBuilder = new StringBuilder();
            groupBuilder.append("JunkCleanActivity.on ");
            groupBuilder.append(junkGroup.pendingCount);
            groupBuilder.append(" ");
            AppUtils.printArrayListSize(junkGroup.children, groupBuilder, groupStream);
        }
        // Sent after every result is placed, so CleanProgressHandler marks the log stage done only
        // once the groups are filled.
        JunkCleanActivity.getHandler(activity).obtainMessage(4131).sendToTarget();
    }

    @Override
    public void onBegin() {
        JunkCleanActivity.getHandler(activity).obtainMessage(4129).sendToTarget();
    }
}
