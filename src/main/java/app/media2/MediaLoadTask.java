package app.media2;

import android.os.AsyncTask;
import android.os.Environment;

import app.listener2.FileListCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the saved-stories folder off the main thread, newest first, and hands the files to the
 * callback on the main thread.
 */
public class MediaLoadTask extends AsyncTask<Void, Void, ArrayList<File>> {

    public final FileListCallback callback;

    public MediaLoadTask(FileListCallback callback) {
        this.callback = callback;
    }

    @Override
    public ArrayList<File> doInBackground(Void... voids) {
        return StatusLoader.listFolder(new File(Environment.getExternalStorageDirectory(), "TECH_ShareGO/WhatsApp story "));
    }

    @Override
    public void onPostExecute(ArrayList<File> files) {
        callback.onFilesReady(files);
    }
}
