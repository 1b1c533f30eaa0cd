/*
 * Pastes a PasteOperation into the folder's current directory off the UI thread, behind a
 * non-cancelable horizontal progress dialog. doInBackground counts the source items and pastes
 * with a PasteCallback, whose updates arrive through reportProgress. onPostExecute dismisses the
 * dialog and reloads the folder. It then toasts and sets RESULT_OK on success, or shows the error
 * message in an alert.
 */
package app.downloader.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.filebrowser.PasteOperation;
import app.filebrowser.fragment.FolderFragment;
import app.filebrowser.util.FileUtils;

import com.drasator.shareall.R;

import java.io.IOException;

public class PasteFilesTask extends AsyncTask<PasteOperation, Float, Exception> {

    public ProgressDialog progressDialog;
    public final FolderFragment folder;

    public PasteFilesTask(FolderFragment folder) {
        this.folder = folder;
    }  

    /**
     * publishProgress is protected in AsyncTask, so this static bridge is how PasteCallback
     * publishes.
     */
    public static void reportProgress(PasteFilesTask task, Float[] values) {
        task.publishProgress(values);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(folder.getActivity());
        progressDialog.setTitle(folder.getActivity().getString(R.string.pasting_files_));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
    }

    @Override
    public Exception doInBackground(PasteOperation... params) {
        try {
            // Only params[0] is pasted. Its source files' item count is the denominator for
            // progress.
            int total = FileUtils.countItems(params[0].sourceFiles.keySet());
            int[] counts = {0};
            params[0].paste(folder.currentDirectory, new PasteCallback(PasteFilesTask.this, counts, total));
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException is returned as the result, so onPostExecute can show its message.
            return e;
        }
        return null;
    }

    @Override
    public void onPostExecute(Exception ex) {
        progressDialog.dismiss();
        // The reload runs on both outcomes, so a partly finished paste still shows what arrived.
        folder.loadDirectory();
        if (ex == null) {
            Toast.makeText(folder.getActivity(), R.string.files_pasted, Toast.LENGTH_SHORT).show();
            // RESULT_OK is set on the host activity only when no exception came back.
            folder.getActivity().setResult(Activity.RESULT_OK);
        } else {
            new AlertDialog.Builder(folder.getActivity()).setMessage(ex.getMessage())
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    @Override
    public void onProgressUpdate(Float... values) {
        final float percent = values[0];
        progressDialog.setMax(100);
        // Converts the 0 to 1 fraction to 0 to 100. Example: 0.25 becomes 25.
        progressDialog.setProgress((int) (percent * 100));
    }    
    
    @Override
    public void onCancelled() {
        // A cancelled paste still closes the dialog and reloads the listing.
        progressDialog.dismiss();
        folder.loadDirectory();
    }
}
