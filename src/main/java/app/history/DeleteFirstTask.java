/*
 * Background bulk deletion for the history screen. onPreExecute shows the activity's progress.
 * doInBackground walks the fragment's history list and persists each changed device through Prefs.
 * onPostExecute marks filesChanged and asks DeviceAndHistoryActivity to reload devices. It
 * mutates, on a pool thread, the same DeviceInfo objects the fragment displays.
 */
package app.history;

import android.content.Context;
import android.os.AsyncTask;

import app.share.model.DeviceInfo;
import app.share.model.FileEntry;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.app.share.util.Prefs;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Arguments are context and delete option. With "delete_both" (Clear All) it takes the first entry
 * of the first non-empty category again and again until no history is left.
 */
public class DeleteFirstTask extends AsyncTask<Object,Void,Object> {
    public final HistoryFragment fragment;


    public DeleteFirstTask(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        HistoryFragment.showLoading(fragment);
    }

    @SuppressWarnings({"unchecked", "ResultOfMethodCallIgnored"})
    @Override
    public Object doInBackground(Object... params) {
        Context context = (Context) params[0];
        String deleteOption = (String) params[1];
        boolean updated = false;
        boolean found;
        // Each pass handles at most one entry and then rescans from the first device; the loop
        // ends on a pass that finds nothing. Example: a device with categories d1:[a] and d2:[b]
        // takes pass one to remove a, pass two to remove b and drop the device from Prefs, and
        // pass three finds nothing. Any other option stops after one pass.
        do {
        found = false;
        outerloop:
        for (DeviceInfo device : (List<DeviceInfo>) HistoryFragment.getHistoryList(fragment)) {
            Map<String, List<FileEntry>> sentItems = device.filesByCategory;
            Set<Map.Entry<String,List<FileEntry>>> itemSet = sentItems.entrySet();
            for (Map.Entry<String,List<FileEntry>> entry: itemSet) {
                String key = entry.getKey();

                // Empty category lists are skipped here and stay in the map.
                List<FileEntry> matchedItems = sentItems.get(key);
                if(matchedItems==null || matchedItems.size()<=0)
                    continue;

                FileEntry dateEntry = matchedItems.get(0);
                //Delete both file and history
                if ("delete_both".equals(deleteOption)) {

                    for (String path : dateEntry.subPaths) {
                        // Only the part before the first ':' is the file path, so "/x/a.jpg:1"
                        // deletes /x/a.jpg; failed deletes are ignored.
                        String[] strings = path.split(":");
                        File targetFile = new File(strings[0]);
                        targetFile.delete();
                    }
                    matchedItems.remove(0);
                }

                if (matchedItems.size() == 0) {
                    // Removing a key inside the entrySet loop only works because break outerloop
                    // follows; no iterator over this map is touched again.
                    sentItems.remove(key);
                }

                if (sentItems.size() == 0) {
                    // A device with no categories left is removed from Prefs under its name;
                    // otherwise the whole device is saved again under that name.
                    Prefs.removeObject(context, device.deviceName);
                } else { //Update the History Object
                    Prefs.saveObject(context, device, device.deviceName);
                }
                updated = true;
                found = true;
                break outerloop;

            }
        }
        } while (found && "delete_both".equals(deleteOption));

        // Returns true for at least one change, and null rather than false when nothing changed;
        // onPostExecute only acts on TRUE.
        return updated?true:null;
    }

    @Override
    public void onPostExecute(Object result) {
        Boolean updated = (Boolean) result;
        super.onPostExecute(updated);
        if(Boolean.TRUE.equals(updated)){

            // filesChanged is static, so updateList in any HistoryFragment will from now on show
            // "No Files Found" for an empty result.
            HistoryFragment.filesChanged = true;
            if(fragment.getActivity()!=null)
                ((DeviceAndHistoryActivity)fragment.getActivity()).loadDevices(false);
        }
    }

}
