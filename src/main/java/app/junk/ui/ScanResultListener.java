/*
 * Receives the scan callbacks that fill group 1, the group whose selection drives cache clearing.
 * onBegin and each found item post 4097 and 4098 so the header shows progress. onComplete flattens
 * the results into group 1, sets the selection by accessibility state, sorts the group, adds up
 * its size and posts 4099.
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
import java.util.Collections;

public class ScanResultListener implements JunkScanListener {
    public final JunkCleanActivity activity;

    public ScanResultListener(JunkCleanActivity junkCleanActivity) {
        activity = junkCleanActivity;
    }

    @Override
    public void onItemFound(JunkItem junkItem) {
        Message message = JunkCleanActivity.getHandler(activity).obtainMessage(4098);
        message.obj = junkItem;
        message.sendToTarget();
    }

    @Override
    public void onComplete(ArrayList<JunkItem> items) {
        JunkGroup junkGroup = (JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(1);
        for (JunkItem junkItem : items) {
            // Each result is added, followed by its own children, so parents and children share
            // one flat list.
            junkGroup.children.add(junkItem);
            if (junkItem.children != null) {
                junkGroup.children.addAll(junkItem.children);
            }
        }
        // Without accessibility every child is unchecked and selectedCount is left as it was; with
        // it, the count becomes the full child count and the isChecked flags are not touched here.
        if (!JunkCleanActivity.isAccessibilityOn(activity)) {
            for (JunkItem child : junkGroup.children) {
                child.isChecked = false;
            }
        } else {
            junkGroup.selectedCount = junkGroup.children.size();
        }
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder();
        sb.append("JunkCleanActivity.onFinish ");
        sb.append(junkGroup.children.size());
        sb.append(" ");
        AppUtils.printBuilderInt(sb, junkGroup.selectedCount, printStream);
        // Sorting and then reversing gives descending order under JunkItem's own compareTo.
        Collections.sort(junkGroup.children);
        Collections.reverse(junkGroup.children);

        // Only the top-level results' sizes are added to the group total; the children added to
        // the list add nothing to it.
        for (JunkItem item : items) {
            junkGroup.mSize += item.mSize;
        }
        System.out.println("0345 step 0");
        JunkCleanActivity.getHandler(activity).obtainMessage(4099).sendToTarget();
    }

    @Override
    public void onBegin() {
        JunkCleanActivity.getHandler(activity).obtainMessage(4097).sendToTarget();
    }
}
