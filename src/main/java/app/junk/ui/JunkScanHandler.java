/*
 * Turns scan callbacks into messages for the junk-clean activity's Handler: 4113 on begin, 4114
 * carrying each found item, and 4115 on completion, so the UI reacts on the handler's thread.
 */
package app.junk.ui;

import android.os.Message;

import app.junk.listener.JunkScanListener;
import app.junk.model.JunkGroup;
import app.junk.model.JunkItem;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

import java.util.ArrayList;

public class JunkScanHandler implements JunkScanListener {

    public final JunkCleanActivity cleanActivity;

    public JunkScanHandler(JunkCleanActivity junkCleanActivity) {
        cleanActivity = junkCleanActivity;
    }

    @Override
    public void onItemFound(JunkItem junkItem) {
        Message obtainMessage = JunkCleanActivity.getHandler(cleanActivity).obtainMessage(4114);
        obtainMessage.obj = junkItem;
        obtainMessage.sendToTarget();
    }

    @Override
    public void onComplete(ArrayList<JunkItem> arrayList) {
        // Results are merged into the first junk group on the calling thread before 4115 is sent.
        // Every child counts as selected, and the group size grows by each item's size: items of
        // 10 and 30 add 40.
        JunkGroup junkGroup = (JunkGroup) JunkCleanActivity.getJunkGroups(cleanActivity).get(0);
        junkGroup.children.addAll(arrayList);
        junkGroup.selectedCount = junkGroup.children.size();
        for (JunkItem junkItem : arrayList) {
            junkGroup.mSize += junkItem.mSize;
        }
        JunkCleanActivity.getHandler(cleanActivity).obtainMessage(4115).sendToTarget();
    }

    @Override
    public void onBegin() {
        JunkCleanActivity.getHandler(cleanActivity).obtainMessage(4113).sendToTarget();
    }
}
