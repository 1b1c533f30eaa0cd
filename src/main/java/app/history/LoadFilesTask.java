package app.history;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import app.share.model.DeviceInfo;
import app.share.model.FileEntry;

import com.app.share.activity.SenderDeviceActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Arguments are (unused, entry). This collects the existing files behind the entry and opens the
 * sender screen with them.
 */
public class LoadFilesTask extends AsyncTask<Object,Void,Object> {
    public final HistoryFragment fragment;
    public final Context context;

    public LoadFilesTask(HistoryFragment fragment,Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        HistoryFragment.showLoading(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object doInBackground(Object... params) {
        FileEntry value = (FileEntry) params[1];
        // Only the first entry equal to the tapped one counts; its device's other entries of the
        // day and other devices' entries are skipped.
        for (DeviceInfo device : (List<DeviceInfo>) HistoryFragment.getHistoryList(fragment)) {
            String key = value.filePath;
            List<FileEntry> sentItems = device.filesByCategory.get(key);
            ArrayList<File> files = new ArrayList<File>();

            if (sentItems == null) {
                continue;
            }
            for (int i = 0; i < sentItems.size(); i++) {
                FileEntry fileEntry = sentItems.get(i);
                if (!fileEntry.equals(value)) {
                    continue;
                }

                List<String> paths = fileEntry.subPaths;
                for (String path: paths) {
                    String[] array;
                    File file;
                    // "/app:" entries carry the file path in the third part; they go out again as
                    // "app:<name>:<path>:<package>", so the app keeps its name
                    if(path.startsWith("/app:")) {
                        array= path.split(":");
                        file = new File(array[2]);
                        if(file.exists()) {
                            files.add(new File(path.substring(1, path.lastIndexOf(':'))));
                            continue;
                        }
                    }
                    else {
                        array= path.split(":");
                        file = new File(array[0]);
                    }

                    Log.d("DeviceHistoryFragment","Test doInBackground files..."+file.exists()+"  "+files.size());
                    // Files that no longer exist are left out of the list.
                    if(file.exists())
                        files.add(file);

                }
                return files;
            }
        }

        return null;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onPostExecute(Object result) {
        ArrayList<File> files = (ArrayList<File>) result;
        super.onPostExecute(files);
        HistoryFragment.dismissLoading(fragment);
        // Nothing opens when no listed file still exists.
        if(files!=null && files.size()>0){
            Intent intent = new Intent(context,SenderDeviceActivity.class);
            intent.putExtra("files_list", files);
            fragment.startActivity(intent,null);
        }
    }

}
