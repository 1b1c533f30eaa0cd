/*
 * Deletes one tapped history entry in the background. The arguments are context, option and entry.
 * "delete_file" removes only the files on disk, "delete_history" only the record, and
 * "delete_both" does both. The entry's filePath is the category key looked up in each device of
 * the fragment's history list. The first device holding an equal entry is changed and saved to
 * Prefs, and onPostExecute then sets filesChanged and reloads devices through
 * DeviceAndHistoryActivity.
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

public class DeleteHistoryTask extends AsyncTask<Object,Void,Object> {
    /**
     * Overwritten for every device; afterwards it holds the category list of the last device
     * examined.
     */
    public List<FileEntry> matchedItems;
    public final HistoryFragment fragment;

    public DeleteHistoryTask(HistoryFragment fragment) {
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
        FileEntry value = (FileEntry) params[2];
        for (DeviceInfo device : (List<DeviceInfo>) HistoryFragment.getHistoryList(fragment)) {
            String key = value.filePath;
            Map<String, List<FileEntry>> sentItems = device.filesByCategory;
            matchedItems = sentItems.get(key);
            if (matchedItems == null) {
                continue;
            }
            for (int i = 0; i < matchedItems.size(); i++) {
                FileEntry fileEntry = matchedItems.get(i);

                // Matching uses FileEntry.equals. Only the first equal entry of the first device
                // that has one is handled, since the method returns inside this block.
                if (fileEntry.equals(value)) {

                    //Delete existing file only
                    if ("delete_file".equals(deleteOption)) {
                        List<String> subPaths = fileEntry.subPaths;
                        // With "delete_file" the record stays, yet the device is still saved to
                        // Prefs and true is returned, so the list reloads.
                        deleteFiles(subPaths);

                    }

                    //Delete history item only
                    else if ("delete_history".equals(deleteOption)) {
                        // remove(i) inside the index loop only works because the method returns
                        // before the loop continues.
                        matchedItems.remove(i);
                    }

                    //Delete both file and history
                    else if ("delete_both".equals(deleteOption)) {

                        List<String> subPaths = fileEntry.subPaths;
                        deleteFiles(subPaths);
                        matchedItems.remove(i);
                    }

                        // This cleanup also runs for "delete_file" and for an unknown option; in
                        // those cases nothing was removed, so the list is non-empty.
                        if (matchedItems.size() == 0) {
                            sentItems.remove(key);
                        }

                        if (sentItems.size() == 0) {
                            Prefs.removeObject(context, device.deviceName);
                        } else { //Update the History Object
                            Prefs.saveObject(context, device, device.deviceName);
                        }
                        // Returns true for any option, even an unrecognized one, because this
                        // block does not check which branch ran.
                        return true;

                }
            }
        }

        // Null when no device holds an equal entry; onPostExecute then does nothing.
        return null;
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final void deleteFiles(List<String> subPaths) {
        for (String path : subPaths) {
            // The path is everything before the first ':', so "/x/a.jpg:1" deletes /x/a.jpg;
            // delete results are ignored, so missing files pass silently.
            String[] strings = path.split(":");
            File targetFile = new File(strings[0]);
            targetFile.delete();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        Boolean updated = (Boolean) result;
        super.onPostExecute(updated);
        if(Boolean.TRUE.equals(updated)){

            HistoryFragment.filesChanged = true;
            if(fragment.getActivity()!=null)
                ((DeviceAndHistoryActivity)fragment.getActivity()).loadDevices(false);
        }
    }

}
