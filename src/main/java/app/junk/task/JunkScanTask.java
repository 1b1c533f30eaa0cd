/*
 * Walks external storage on a background thread and collects files ending in .apk, .log, .tmp or
 * .temp into three group items held in fields. Each matching file goes to the listener as soon as
 * it is found. When the walk ends, every group with a non-zero total size has its children sorted
 * largest first, and the groups go to onComplete in one list.
 */
package app.junk.task;

import android.os.AsyncTask;
import android.os.Environment;

import app.junk.listener.JunkScanListener;
import app.junk.model.JunkItem;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class JunkScanTask extends AsyncTask<Void, Void, Void> {
    /**
     * Group items collect matching files as children and sum their sizes in mSize; they are
     * created once per task.
     */
    public JunkItem apkGroup;
    public JunkItem logGroup;
    public JunkScanListener mListener;
    public JunkItem tempGroup;

    public JunkScanTask(JunkScanListener junkCleanActivity) {
        this.mListener = junkCleanActivity;
        this.apkGroup = new JunkItem();
        this.logGroup = new JunkItem();
        this.tempGroup = new JunkItem();
    }

    // collects .apk, .log and temp files, descending at most four levels
    public final void scanDirectory(File file, int depth) {
        // Depth 0 is the storage root; a call past depth 4, a missing path or a plain file does
        // nothing.
        if (file == null || !file.exists() || depth > 4 || !file.isDirectory()) {
            return;
        }
        // listFiles gives null for an unreadable directory, which is then skipped.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2.isFile()) {
                    String name = file2.getName();
                    JunkItem item = null;
                    // Suffix checks are case-sensitive and tried in order, so each file lands in
                    // at most one group.
                    if (name.endsWith(".apk")) {
                        System.out.println("JunkCleanActivity.travelPath apk ");
                        item = new JunkItem();
                        item.mSize = file2.length();
                        item.name = name;
                        item.path = file2.getAbsolutePath();
                        item.isExpandable = false;
                        item.isLeaf = true;
                        this.apkGroup.children.add(item);
                        this.apkGroup.mSize += item.mSize;
                    } else if (name.endsWith(".log")) {
                        System.out.println("JunkCleanActivity.travelPath log ");
                        item = new JunkItem();
                        item.mSize = file2.length();
                        item.name = name;
                        item.path = file2.getAbsolutePath();
                        item.isExpandable = false;
                        item.isLeaf = true;
                        this.logGroup.children.add(item);
                        this.logGroup.mSize += item.mSize;
                    } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                        System.out.println("JunkCleanActivity.travelPath temp ");
                        item = new JunkItem();
                        item.mSize = file2.length();
                        item.name = name;
                        item.path = file2.getAbsolutePath();
                        item.isExpandable = false;
                        item.isLeaf = true;
                        this.tempGroup.children.add(item);
                        this.tempGroup.mSize += item.mSize;
                    }
                    // Only files that matched a suffix reach the listener; others are ignored.
                    if (item != null) {
                        this.mListener.onItemFound(item);
                    }
                } else if (depth < 4) {
                    // Subdirectories are entered only below depth 4: for root/a/b/c/d, files in d
                    // are read but folders inside d are not.
                    scanDirectory(file2, depth + 1);
                }
            }
        }
    }

    @Override
    public Void doInBackground(Void... voidArr) {
        this.mListener.onBegin();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory != null) {
            // All three groups are filled by this single recursive walk before the result list is
            // assembled.
            scanDirectory(externalStorageDirectory, 0);
        }
        ArrayList arrayList = new ArrayList();
        // A group is included only when its total size is positive, so a group holding only empty
        // files is left out.
        if (this.apkGroup.mSize > 0) {
            // Sort ascending by size and then reverse, to list the largest file first.
            Collections.sort(this.apkGroup.children);
            Collections.reverse(this.apkGroup.children);
            AppUtils.printArrayListSize( arrayList, AppUtils.newStringBuilder("JunkCleanActivity.doInBackground apk "), System.out);
            arrayList.add(this.apkGroup);
        }
        if (this.logGroup.mSize > 0) {
            Collections.sort(this.logGroup.children);
            Collections.reverse(this.logGroup.children);
            arrayList.add(this.logGroup);
        }
        if (this.tempGroup.mSize > 0) {
            Collections.sort(this.tempGroup.children);
            Collections.reverse(this.tempGroup.children);
            arrayList.add(this.tempGroup);
        }
        AppUtils.printArrayListSize( arrayList, AppUtils.newStringBuilder("JunkCleanActivity.doInBackground total "), System.out);
        // The list holds zero to three groups, in apk, log, temp order.
        this.mListener.onComplete(arrayList);
        return null;
    }
}
