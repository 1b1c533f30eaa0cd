/*
 * Lists one directory off the UI thread and builds the folder view's adapter on it. doInBackground
 * lists params[0], filtered unless hidden files are shown. It wraps either the files or any
 * exception in an AsyncResult. onPostExecute clears folder.loadTask, then shows either an
 * empty-folder message, an error message, or a grid or list adapter carrying the current
 * selection. onCancelled only clears loadTask.
 */
package app.downloader.ui;

import android.os.AsyncTask;
import android.util.Log;

import app.filebrowser.AsyncResult;
import app.filebrowser.SelectableFileAdapter;
import app.filebrowser.list.BitmapCache;
import app.filebrowser.list.FileListAdapter;
import app.filebrowser.list.FolderGridAdapter;
import app.filebrowser.util.FileUtils;

import com.drasator.shareall.activity.SendActivity;
import com.drasator.shareall.R;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import app.filebrowser.fragment.FolderFragment;

public class ListFilesTask extends AsyncTask<File, Float, AsyncResult<File[]>> {

    public final FolderFragment folder;

    public ListFilesTask(FolderFragment folder) {
        this.folder = folder;
    }    

    @Override
    public AsyncResult<File[]> doInBackground(File... params) {
        try {
            // With show-hidden set, no filter is applied and every entry is listed.
            FileFilter fileFilter = SendActivity.showHiddenFiles ? null : FileUtils.FILE_FILTER;
            // File.listFiles returns null when the path is not a readable directory.
            File[] files = params[0].listFiles(fileFilter);
            // The null result becomes an exception carrying a localized message that names the
            // folder. It reaches the UI through the AsyncResult.
            if (files == null)
                throw new NullPointerException(folder.getString(R.string.cannot_read_directory_s,
                        params[0].getName()));
            // Cancellation is checked only after listing. A cancelled task gets onCancelled
            // instead of onPostExecute, so this result is then ignored.
            if (isCancelled())
                throw new Exception("Task cancelled");
            return new AsyncResult<>(files);
        } catch (Exception e) {

            return new AsyncResult<>(e);
        }

    }
    
    @Override
    public void onPostExecute(AsyncResult<File[]> result) {
        Log.d("folder fragment", "Task finished");
        // Cleared first, so the folder stops referring to this task even if building the adapter
        // fails.
        folder.loadTask = null;
        try {
            folder.files = Arrays.asList(result.getResult());
            if (folder.files.isEmpty()) {
                folder.showMessage(folder.getResources().getString(R.string.folder_empty));
                // An empty folder returns early and skips the options-menu refresh at the end.
                return;
            } else {
                new SelectableFileAdapter(folder.getActivity(), folder.files, folder.getApplication().getMediaLoader());                
                int count = folder.getApplication() != null ? folder.getApplication()
                        .getSettings().getCount() : 0;
                FileListAdapter adapter;
                // A count of 1 always picks the grid, and 0 picks it only for media folders; other
                // values get the list. A missing application counts as 0. Example: count 0 in a
                // media folder gives the grid.
                if (count == 1 || (count == 0 && FileUtils.isMediaFolder(folder.currentDirectory))) {
                    // The thumbnail cache is created once and kept on the folder, so later loads
                    // reuse it.
                    if (folder.thumbnailCache == null)
                        folder.thumbnailCache = new BitmapCache();
                    adapter = new FolderGridAdapter(folder.getActivity(), folder.files,
                            folder.thumbnailCache, folder.getApplication().getMediaLoader());                    
                } else {
                    adapter = new FileListAdapter(folder.getActivity(), folder.files,
                            folder.getApplication().getMediaLoader());                    
                }                
                // The folder's selected files are handed over, so marks survive a reload.
                adapter.selectedFiles = FolderFragment.getSelectedFiles(folder);
                adapter.fileOpenListener = folder;
                FolderFragment.applyAdapter(folder, adapter);
            }
        } catch (Exception ex) {
            folder.showMessage(ex.getMessage());

            new SelectableFileAdapter(folder.getActivity(), folder.getApplication().getMediaLoader());            
        }
        
        // Rebuilds the options menu after an adapter is applied or an error is shown.
        folder.getActivity().invalidateOptionsMenu();
    }
    
    @Override
    public void onCancelled(AsyncResult<File[]> result) {
        // onPostExecute never runs after a cancel, so loadTask is cleared here instead.
        folder.loadTask = null;
    }
}
