/*
 * Receives a scan's start, each item it finds, and its final list.
 */
package app.junk.listener;

import app.junk.model.JunkItem;

import java.util.ArrayList;

public interface JunkScanListener {
    void onBegin();

    void onComplete(ArrayList<JunkItem> arrayList);

    void onItemFound(JunkItem item);
}
