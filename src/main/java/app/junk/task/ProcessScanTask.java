/*
 * Lists running app processes from /proc and measures each one from its statm entry. It labels
 * each process with its app name and reports the items, largest first, through the listener.
 */
package app.junk.task;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import app.junk.listener.JunkScanListener;
import app.junk.model.JunkItem;

import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.Statm;
import com.drasator.shareall.ShareAllApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProcessScanTask extends AsyncTask<Void, Void, Void> {
    public JunkScanListener mListener;

    public ProcessScanTask(JunkScanListener listener) {
        this.mListener = listener;
    }

    @Override
    public Void doInBackground(Void... voidArr) {
        this.mListener.onBegin();
        List<AndroidAppProcess> arrayList = new ArrayList<>();
        // Each numeric directory name under /proc is taken as a process ID.
        for (File file : new File("/proc").listFiles()) {
            if (file.isDirectory()) {
                int i = 0;
                try {
                    i = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    // not a process directory
                    continue;
                }
                try {
                    // The library constructor throws for processes it does not treat as app
                    // processes; those and unreadable ones are skipped.
                    arrayList.add(new AndroidAppProcess(i));
                } catch (AndroidAppProcess.NotAndroidAppProcessException e) {
                    // not an app process: skip it
                } catch (IOException e) {
                    // unreadable process: skip it
                }
            }
        }
        ArrayList<JunkItem> arrayList2 = new ArrayList();
        for (AndroidAppProcess androidAppProcess : arrayList) {
            JunkItem item = new JunkItem();
            item.isExpandable = false;
            item.isLeaf = true;
            item.packageName = androidAppProcess.getPackageName();
            try {
                // second statm field: resident size
                item.mSize = Long.parseLong(Statm.get(androidAppProcess.pid).fields[1]) * 1024;
                try {
                    PackageManager packageManager = ShareAllApplication.sInstance.getPackageManager();
                    // A process whose package cannot be found is dropped before it is reported or
                    // listed.
                    item.name = ShareAllApplication.sInstance.getPackageManager().getPackageInfo(androidAppProcess.getPackageName(), 0).applicationInfo.loadLabel(packageManager).toString();
                    this.mListener.onItemFound(item);
                    arrayList2.add(item);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Sort ascending by mSize and then reverse, so the largest process comes first.
        Collections.sort(arrayList2);
        Collections.reverse(arrayList2);
        // The list is sent even when it is empty.
        this.mListener.onComplete(arrayList2);
        return null;
    }
}
