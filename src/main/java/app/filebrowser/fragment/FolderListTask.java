/*
 * Lists one directory in the background and shows it in a FolderFragment. doInBackground filters
 * out hidden files unless SendActivity.showHiddenFiles is set, sorts by the preference's
 * pageIndex, and wraps either the array or the exception in a TaskResult. On the UI thread,
 * onPostExecute clears the fragment's loadTask and then shows an error, shows the empty-folder
 * message, or builds a grid or list adapter carrying the fragment's selection, open listener and
 * font helper, and applies it.
 */
package app.filebrowser.fragment;

import android.os.AsyncTask;
import android.util.Log;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.ChangeStorage;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import app.filebrowser.list.BitmapCache;
import app.filebrowser.list.FileListAdapter;
import app.filebrowser.list.FolderGridAdapter;
import app.filebrowser.list.TaskResult;
import app.filebrowser.util.FileUtils;
import app.util.AppUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

public class FolderListTask extends AsyncTask<File, Void, TaskResult<File[]>> {
	public final FolderFragment folderFragment;

	public FolderListTask(FolderFragment folderFragment)
	{
		this.folderFragment = folderFragment;
	}

	@Override
	protected TaskResult<File[]> doInBackground(File... dirs)
	{
		TaskResult<File[]> res;
		try {
			FileFilter fileFilter = SendActivity.showHiddenFiles ? null : FileUtils.FILE_FILTER;
			// Only the first argument is read; listFiles returns null when the directory can't be
			// read, and that is turned into an exception carrying the message.
			File[] lfs = dirs[0].listFiles(fileFilter);
			if (lfs == null)
				throw new NullPointerException(folderFragment.getString(R.string.cannot_read_directory_s, dirs[0].getName()));

			// Checked after the listing, so a cancel during the listing skips only the sort.
			if (isCancelled())
				throw new Exception("Task cancelled");

			Comparator<File> c;
			// pageIndex 1 sorts by name, 2 by size, and any other value by date.
			switch (folderFragment.getPreferences().pageIndex) {
				case 1:
					c = new FileUtils.ByNameComparator();
					break;
				case 2:
					c = new FileUtils.BySizeComparator();
					break;
				default:
					c = new FileUtils.ByDateComparator();
			}

			Arrays.sort(lfs, c);

			res = new TaskResult<>(lfs);
		} catch (Exception ex) {
			// Any failure, the two thrown above included, reaches onPostExecute inside the result
			// instead of escaping the background thread.
			res = new TaskResult<>(ex);
		}
		return res;
	}



	@Override
	protected void onCancelled(TaskResult<File[]> result)
	{
		// Clears the fragment's reference as onPostExecute does, but shows nothing.
		folderFragment.loadTask = null;
	}



	@Override
	protected void onPostExecute(TaskResult<File[]> result)
	{

		Log.d("folder fragment", "Task finished");
		folderFragment.loadTask = null;
		try {
			Exception ex = result.exception;
			// Rethrown so the catch below shows its message.
			if (ex != null)
				throw ex;
			folderFragment.files = Arrays.asList(result.result);

			// An empty folder shows a message and returns here, before any adapter is built or the
			// options menu is invalidated.
			if (folderFragment.files.isEmpty()) {
				folderFragment.showMessageRes(R.string.folder_empty);
				return;
			}
			FileListAdapter nfla = new FileListAdapter(folderFragment.getActivity(), folderFragment.files, folderFragment.getApplication().getMediaLoader());

			FileListAdapter a;
			int viewType =  folderFragment.getPreferences().getCount();
			// View type 1 always uses the grid, 0 uses it only for a media folder, and any other
			// value gets the list. The thumbnail cache is created once and kept on the fragment,
			// so later grid adapters reuse it.
			if (viewType == 1 || (viewType == 0 && FileUtils.isMediaFolder(folderFragment.currentDirectory))) {
				if (folderFragment.thumbnailCache == null) {
					folderFragment.thumbnailCache = new BitmapCache();
				}
				a = new FolderGridAdapter(folderFragment.getActivity(), folderFragment.files, folderFragment.thumbnailCache, folderFragment.getApplication().getMediaLoader());
			} else {
				a = new FileListAdapter(folderFragment.getActivity(), folderFragment.files, folderFragment.getApplication().getMediaLoader());
			}
			// The adapter gets the fragment's selected files, and the fragment itself handles file
			// opens.
			a.selectedFiles = FolderFragment.getSelectedFiles(folderFragment);

			a.fileOpenListener = folderFragment;

			// Under any other activity the adapter loads the font itself.
			if (folderFragment.getActivity() instanceof MainActivityV2) {
				a.fontHelper = ((MainActivityV2) folderFragment.getActivity()).getFontApplier();
			} else if (folderFragment.getActivity() instanceof SendActivity) {
				a.fontHelper = ((SendActivity) folderFragment.getActivity()).getFontApplier();
			} else if (folderFragment.getActivity() instanceof ChangeStorage) {
				a.fontHelper = ((ChangeStorage) folderFragment.getActivity()).getFontManager();
			}
			FolderFragment.applyAdapter(folderFragment, a);
		} catch (Exception e) {

			AppUtils.printConcat("exception in fetching ", e, System.out);
			folderFragment.showMessage(e.getMessage());
			new FileListAdapter(folderFragment.getActivity(), folderFragment.getApplication().getMediaLoader());
		}
		// Reached after both success and error, refreshing the options menu for the new state.
		folderFragment.getActivity().invalidateOptionsMenu();

	}
}
