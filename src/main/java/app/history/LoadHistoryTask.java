/*
 * Builds the flat list shown by HistoryFragment. It merges the per-device history maps into one
 * date-keyed map, using one device when a name is given and all devices otherwise. It then sorts
 * the keys newest first with DateComparator and emits, for each date, a header entry followed by
 * that date's entries. onPostExecute dismisses the activity's progress and passes the list to
 * HistoryFragment.updateList.
 */
package app.history;

import android.os.AsyncTask;

import app.share.model.DeviceInfo;
import app.share.model.FileEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadHistoryTask extends AsyncTask<String,Void,Object> {
    public final HistoryFragment fragment;

    public LoadHistoryTask(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }


    /**
     * Appends each category list of the device to newMap's list under the same key, creating it on
     * first use. Example: device A with d1:[a1] and device B with d1:[b1], d2:[b2] merge in list
     * order into d1:[a1,b1], d2:[b2].
     */
    public final void mergeEntries(DeviceInfo item, Map<String,List<FileEntry>> newMap){
        Map<String,List<FileEntry>> map = item.filesByCategory;
        if(map!=null && map.size()>0){

            for (Map.Entry<String, List<FileEntry>> entry : map.entrySet()) {
                String key = entry.getKey();
                List<FileEntry> list = entry.getValue();
                List<FileEntry> entries = newMap.get(key);
                if(entries==null){
                    entries = new ArrayList<FileEntry>();
                }
                // newMap's lists are always ArrayLists created here, so the merged lists never
                // alias a device's own list.
                entries.addAll(list);
                newMap.put(key,entries);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object doInBackground(String... params) {
        List<FileEntry> result = null;
        // A null or empty history returns null, which updateList handles like an empty result.
        if(HistoryFragment.getHistoryList(fragment)==null || HistoryFragment.getHistoryList(fragment).size() == 0 )
            return result;
        String deviceName = params[0];
        Map<String,List<FileEntry>> newMap = new HashMap<String,List<FileEntry>>();
        DeviceInfo sentObjects = null;
        if (deviceName != null) {
            for (DeviceInfo item : (List<DeviceInfo>) HistoryFragment.getHistoryList(fragment)) {
                if (deviceName.equals(item.deviceName)) {
                    sentObjects = item;
                    break;
                }
            }

            // An unknown device name also yields null.
            if (sentObjects==null)
                return result;

            mergeEntries(sentObjects,newMap);

        } else {
            for (DeviceInfo item : (List<DeviceInfo>) HistoryFragment.getHistoryList(fragment)) {
                mergeEntries(item,newMap);
            }
        }

        result = new ArrayList<FileEntry>();
        List<String> keys = new ArrayList<String>(newMap.keySet());
        // HashMap key order is arbitrary, so this sort alone fixes the date order. Example: with
        // d2 newer than d1, the result is [header d2, b2, header d1, a1, b1].
        Collections.sort(keys, new DateComparator(this));
        for (String key : keys) {
            List<FileEntry> entries = newMap.get(key);

            // Header entry for this date group
            FileEntry dateEntry = new FileEntry();
            // Type 12 marks this entry as a header, and setFilePath stores the date key on it.
            dateEntry.type = 12;
            dateEntry.setFilePath(key);
            result.add(dateEntry);
            result.addAll(entries);
        }

        return result;

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPostExecute(Object result) {
        List<FileEntry> entries = (List<FileEntry>) result;
        super.onPostExecute(entries);
        HistoryFragment.dismissLoading(fragment);
        HistoryFragment.updateList(fragment, entries);
    }

}
