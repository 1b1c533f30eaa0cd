/*
 * Shows the contents of one directory in a list, with a row of breadcrumb views above it that
 * grows as the user taps into folders and shrinks on goBack. setCurrentDirectory records the
 * directory and starts one FolderListTask on the thread pool, and applyAdapter installs a finished
 * adapter and routes its callbacks back here. Tapping a file toggles it in selectedFiles and
 * forwards it to a hosting MainActivityV2 or SendActivity, while a long press opens the file in
 * another app. The instance is retained across configuration changes, so its selection, adapter
 * and task carry over.
 */
package app.filebrowser.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.drasator.shareall.R;
import com.drasator.shareall.ShareAllApplication;
import com.drasator.shareall.activity.ChangeStorage;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import app.filebrowser.list.BitmapCache;
import app.filebrowser.list.FileListAdapter;
import app.filebrowser.util.FileIntents;
import app.filebrowser.util.FileItem;
import app.filebrowser.util.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@SuppressWarnings("unused")
public class FolderFragment extends Fragment implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener, FileListAdapter.FileOpenListener, FileListAdapter.FileListHost {

    public BitmapCache thumbnailCache;
    public FileListAdapter adapter;
    public ListView listView;

    /**
     * The folder load in progress, or null when none has been started; loadDirectory starts no new
     * task while it is set, and onDestroy cancels it.
     */
    public AsyncTask loadTask = null;

    public List<File> files = null;

    /**
     * Files the user has toggled on; onCreate refills it from saved state, and each toggle redraws
     * the adapter so rows can show the mark.
     */
    public final HashSet<File> selectedFiles = new HashSet<>();

    /**
     * List position read from saved state and reapplied with setSelection each time setFileAdapter
     * installs an adapter.
     */
    public int scrollPosition = 0;

    /**
     * Directory being listed; set from arguments or settings in onCreate and by
     * setCurrentDirectory.
     */
    public File currentDirectory;

    public LinearLayout breadcrumbLayout;
    public HorizontalScrollView breadcrumbScroll;

    /**
     * Absolute path of currentDirectory, used by goBack; it stays null until setCurrentDirectory
     * first runs, so goBack does nothing before then.
     */
    public String currentPath;

    /**
     * One breadcrumb click listener is made here and shared by every crumb view that addBreadcrumb
     * creates.
     */
    public FolderFragment() {
        listener = new BreadcrumbClickListener(this);
    }

    public View.OnClickListener listener;

    public static LinearLayout getBreadcrumbLayout(FolderFragment fragment) {
        return fragment.breadcrumbLayout;
    }

    public static HashSet<File> getSelectedFiles(FolderFragment fragment) {
        return fragment.selectedFiles;
    }

    public static HorizontalScrollView getBreadcrumbScroll(FolderFragment fragment) {
        return fragment.breadcrumbScroll;
    }

    public void showMessageRes(int res) {
        showMessage(getResources().getString(res));
    }

    public ShareAllApplication getApplication() {
        // Returns null while the fragment is detached from an activity; getPreferences passes that
        // null on.
        if(getActivity() == null) return null;
        return (ShareAllApplication)getActivity().getApplication();
    }

    public FileItem getPreferences() {
        if(getApplication() == null) return null;
        return getApplication().getSettings();
    }

    public void goBack() {
        // Going back stops at the external storage root. Example: with currentPath set to the root
        // plus /DCIM/Camera, the last crumb is removed and DCIM is loaded; with currentPath equal
        // to the root, nothing happens.
        if (currentPath != null && !currentPath.equals(
                Environment.getExternalStorageDirectory().getAbsolutePath())) {
            final String parent = new File(currentPath).getParent();
            if (parent == null) return;
            // Only the last crumb is dropped; the parent's crumb is already in the row, and
            // setCurrentDirectory adds none.
            if (breadcrumbLayout.getChildCount() > 0)
                breadcrumbLayout.removeViewAt(breadcrumbLayout.getChildCount() - 1);
            setCurrentDirectory(new File(parent));
        }
    }

    public void showMessage(CharSequence message) {
        // Does nothing before the view exists; otherwise the list and progress bar are hidden
        // behind the message panel until setFileAdapter hides that panel again.
        final View view = getView();
        if (view != null) {
            listView.setVisibility(View.GONE);
            view.findViewById(R.id.layoutMessage).setVisibility(View.VISIBLE);
            view.findViewById(R.id.progressBar).setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tvMessage)).setText(message);
        }
    }

    public final void addBreadcrumb(File file) {
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.breadcrum_row, null);
        final LinearLayout ll_breadcrum_container = (LinearLayout) v.findViewById(R.id.ll_row);
        final TextView txt_bread_crum_name = (TextView) v.findViewById(R.id.txt_name);
        // The external storage root gets the localized internal storage label instead of its
        // folder name.
        if (file.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()))
            txt_bread_crum_name.setText(getResources().getString(R.string.internal_storage));
        else
            txt_bread_crum_name.setText(file.getName());
        // Each crumb view carries its directory as the tag and shares the one click listener.
        ll_breadcrum_container.setTag(file);
        ll_breadcrum_container.setOnClickListener(listener);
        breadcrumbLayout.addView(ll_breadcrum_container);
        // The runnable is posted 100 ms later instead of being run now, so it sees the row after
        // the new crumb has been laid out.
        breadcrumbScroll.postDelayed(new ScrollRightRunnable(this), 100);
    }

    /**
     * Adds no breadcrumb: callers that descend call addBreadcrumb themselves, and goBack removes
     * one before calling this.
     */
    public void setCurrentDirectory(File dir) {
        this.currentDirectory = dir;
        // loadDirectory reads currentDirectory, so the field must be set before this call.
        loadDirectory();

        this.currentPath = dir.getAbsolutePath();

        // A ChangeStorage host gets the new path written into its path field.
        if (getActivity() instanceof ChangeStorage) {
            ((ChangeStorage)getActivity()).path = currentDirectory.getAbsolutePath();
        }
    }

    public void loadDirectory() {
        // Only one load runs at a time: while loadTask is set, further requests return without
        // starting another task.
        if (loadTask != null)
            return;

        // The directory goes in as the task's parameter, and the task runs on the shared thread
        // pool rather than the serial default executor.
        loadTask = new FolderListTask(this).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, currentDirectory);
    }

    /**
     * Adds the file if absent and removes it if present, so two calls restore the original state;
     * the adapter then redraws its rows.
     */
    public void toggleSelection(File file) {
        if (!selectedFiles.contains(file)) {
            selectedFiles.add(file);
        } else {
            selectedFiles.remove(file);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);

        // Keeps this instance through configuration changes, so loadTask, adapter and
        // selectedFiles reach the recreated activity unchanged.
        setRetainInstance(true);
     
        if (inState != null) {
            // A missing scroll_position key gives 0 and a missing selected_files key adds nothing.
            scrollPosition = inState.getInt("scroll_position", 0);

            if (this.selectedFiles != null) {
                if (inState.getSerializable("selected_files") != null) {
                    this.selectedFiles.addAll(
                            (HashSet<File>) inState.getSerializable("selected_files"));
                }
            }
        }

        Bundle args = getArguments();
        // A directory argument takes priority; otherwise the file remembered in settings is used,
        // replaced by the filesystem root when it no longer exists.
        if (args != null && args.containsKey("directory")) {
            currentDirectory = new File(args.getString("directory"));
        } else {

            FileItem preferences = getPreferences();

            if (!preferences.file.exists()) {
                preferences.file = new File("/");
            }

            currentDirectory = preferences.file;
        }

        setHasOptionsMenu(true);

        // Loading starts before any view exists; the result can only be shown once setFileAdapter
        // finds a listView.
        loadDirectory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle inState) {
        final View v = inflater.inflate(R.layout.fmanager_fragment_list, container, false);
        breadcrumbLayout = v.findViewById(R.id.ll_breadcrum);
        breadcrumbScroll = v.findViewById(R.id.horizontalScrollView);
        listView = v.findViewById(android.R.id.list);
        final ProgressBar progressBar = v.findViewById(R.id.progressBar);
        // Each new view starts its crumb row with the starting directory.
        addBreadcrumb(currentDirectory);
        return v;
    }

    public static void applyAdapter(FolderFragment fragment, FileListAdapter adapter) {
        fragment.setFileAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        // Cancelling with interrupt allowed stops a pending load, and evicting the cache frees
        // thumbnails held for this fragment.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        if (thumbnailCache != null) {
            thumbnailCache.evictAll();
        }

        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose item is not a File are ignored.
        final Object item = listView.getItemAtPosition(position);
        if (item instanceof File) {
            final File file = (File) item;
            if (file.isDirectory()) {
                setCurrentDirectory(file);
                addBreadcrumb(file);
             getActivity().invalidateOptionsMenu();
            }
            else {
                // The file is toggled here and in the host activity; the row animates only when
                // the host's call returns true. Under MainActivityV2 a file that no longer exists
                // is ignored silently.
                if (getActivity() instanceof MainActivityV2) {
                    if (file.exists()) {
                        toggleSelection(file);
                        if (((MainActivityV2) getActivity()).toggleSelection(file, file)) {
                            ((MainActivityV2) getActivity()).animate(view);
                        }
                    }
                } else if (getActivity() instanceof SendActivity) {
                    if (file.exists()) {
                        toggleSelection(file);
                        if (((SendActivity) getActivity()).addFileToSelection(file, file)) {
                            ((SendActivity) getActivity()).animate(view);
                        }
                    } else {
                        // Unlike the MainActivityV2 branch, a SendActivity host shows a message
                        // for a vanished file; the message replaces the list until an adapter is
                        // set again.
                        showMessage(getResources().getString(R.string.file_not_exist));
                    }
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        final Object item = listView.getItemAtPosition(position);
        if(item instanceof File) {
            final File file = (File) item;
            // Only files are opened; a long press on a folder does nothing but is still consumed.
            if (!file.isDirectory()) {
                if (file.isDirectory()) {
                    throw new IllegalArgumentException("File cannot be a directory!");
                }
                final Intent i = FileIntents.getViewIntent(file);
                try {
                    startActivity(i, null);
                }
                catch (android.content.ActivityNotFoundException e) {
                    // When no app handles the view intent directly, a chooser titled with the file
                    // name is started; any other failure shows its message in an error dialog.
                    startActivity(Intent.createChooser(i,
                            getString(R.string.open_file_with_, file.getName())), null);
                }
                catch (Exception e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(e.getMessage());
                    builder.setTitle(R.string.error);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.show();
                }
            }
        }

        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    /**
     * A tap on a row's icon opens what it shows: a folder is entered, a file goes to a viewer.
     */
    @Override
    public void onFileSelected(File f) {
        if (f.isDirectory()) {
            setCurrentDirectory(f);
            addBreadcrumb(f);
            getActivity().invalidateOptionsMenu();
        } else {
            // Unlike a row tap, a file tapped by its icon is opened through FileUtils and left out
            // of the selection.
            FileUtils.openFile(getActivity(), f.getAbsolutePath(), null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When a load task already exists this call returns at once, so a recreated view does not
        // reload.
        loadDirectory();
        if (!selectedFiles.isEmpty()
                && selectedFiles != null
                && !selectedFiles.isEmpty()) {
            selectedFiles.addAll(selectedFiles);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        // The activity title becomes the display name of the current directory.
        final String initialTitle = FileUtils.getDisplayName(currentDirectory);
        getActivity().setTitle(initialTitle);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setOnItemLongClickListener(this);
        // An adapter kept from before the view was recreated is attached to the new listView.
        if (adapter != null){
            setFileAdapter(adapter);
        }
    }

    /**
     * Stores the adapter even with no listView yet, so onViewCreated can attach it later; with a
     * list present it restores the scroll position, hides the message panel and sends the
     * adapter's item taps and host calls to this fragment.
     */
    public final void setFileAdapter(FileListAdapter adapter) {
        this.adapter = adapter;
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setSelection(scrollPosition);
            getView().findViewById(R.id.layoutMessage).setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.itemClickListener = this;
            adapter.host = this;
        }
    }

    /**
     * Precondition: the host is a SendActivity. The file is toggled locally and in the host, and
     * the view animates when the host's call returns true.
     */
    public final void selectFile(File f, View view) {
        Log.e("folder_selection", "selectFile - "+f.getAbsolutePath());
        toggleSelection(f);
        if (((SendActivity) getActivity()).addFileToSelection(f, f)) {
            ((SendActivity) getActivity()).animate(view);
        }
    }

    /**
     * Walks root depth first: the host gets toggleFolderSelection for each non-empty folder before
     * its entries, and each existing file goes through selectFile. Example: a root holding one
     * file and a subfolder with one file makes two toggleFolderSelection calls and two selectFile
     * calls. An empty folder returns before its toggleFolderSelection call.
     */
    public final void selectAllFiles(File root, View view) {
        try {
            File[] filesAndDirs = root.listFiles();
            if (filesAndDirs != null) {
                List<File> filesDirs = Arrays.asList(filesAndDirs);
                if (filesDirs.isEmpty()) {
                    Log.e("folder_selection", "empty folder");
                    return;
                }
                ((SendActivity) getActivity()).toggleFolderSelection(root);
                for (int i = 0; i < filesDirs.size(); i++) {
                    File f = filesDirs.get(i);

                    if (f.isDirectory()) {
                        Log.e("folder_selection", "getAllFiles - for loop - directory - " + f.getAbsolutePath());
                        selectAllFiles(f, view);
                    } else if (f.exists()) {
                        selectFile(f, view);
                    }
                }
            } else {
                // An unreadable folder throws here and the catch below only prints it, so the
                // failure stays within that folder and the parent's loop goes on with its next
                // entry.
                throw new NullPointerException(getString(R.string.cannot_read_directory_s, root.getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scroll callbacks are registered but empty; scrollPosition is never updated from them.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }
}
