package app.filebrowser.list;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.SendActivity;

import app.filebrowser.fragment.FolderFragment;
import app.filebrowser.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter to show a list of <code>File</code>s.
 *
 */
public class FileListAdapter extends BaseFileAdapter {

    /**
     * The host of the list, which handles check changes of file items.
     *
     */
    public interface FileListHost {
    }

    /**
     * The listener for clicks on a file item's icon.
     *
     */
    public interface FileOpenListener {
        void onFileSelected(File file);
    }

    public AdapterView.OnItemClickListener itemClickListener;
    public Set<File> selectedFiles = null;
    public FileOpenListener fileOpenListener = null;
    public FileListHost host;

    /**
     * The host must be a FolderFragment whose activity is a SendActivity. Only a directory or an
     * existing file is selected, and a clicked position that is not a File is ignored.
     */
    public void onCheckChanged(CheckBox checkbox, int position, ImageView imageview, CompoundButton buttonView, boolean isChecked) {
        Log.e("click_test", "onCheckChangeListener");
        checkbox.setChecked(isChecked);
        FolderFragment folderFragment = (FolderFragment) host;
        Object clicked = folderFragment.
                listView.getItemAtPosition(position);
        if (clicked instanceof File) {
            File file = (File) clicked;
            if (file.isDirectory()) {
                Log.e("folder_selection", "onCheckboxChange - directory - " + file.getAbsolutePath());
                // Unchecks the directory's own box; its contents are selected through
                // selectAllFiles instead.
                buttonView.setChecked(false);
                folderFragment.selectAllFiles(file, buttonView.getRootView());
            } else if (file.exists()) {
                folderFragment.selectFile(file, buttonView.getRootView());
            }
            // Animates the icon only if the file or folder ended up selected.
            if (((SendActivity) folderFragment.getActivity()).isFileSelected(file) ||
                    ((SendActivity) folderFragment.getActivity()).isFolderSelected(file)) {
                ((SendActivity) folderFragment.getActivity()).animate(imageview);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final View mainView;

        // get the view, either as new or reused
        if (convertView != null) {
            mainView = convertView;
        } else {
            // will be new, set the view holder
            mainView = ((LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    getLayoutResId(position), parent, false
            );
            // The holder and the font are set only on inflate. Reused views already carry both,
            // and the FontManager is created once on first need.
            mainView.setTag(new ViewHolder(mainView));
            if (fontHelper == null)
                fontHelper = new FontManager(getContext(), fontFileName);
            fontHelper.applyFont(mainView);
        }
        // get the holder for its information
        ViewHolder holder = (ViewHolder) mainView.getTag();
        // get the item
        final File item = (File) getItem(position);
        // configure the holder items
        TextView name = (TextView) holder.findView(R.id.tvFileName);
        TextView details = (TextView) holder.findView(R.id.tvFileDetails);
        ImageView image = (ImageView) holder.findView(R.id.imgFileIcon);
        name.setText(item.getName());
        if (item.isDirectory()) {
            int count = FileUtils.getFileCount(item);

            // Zero entries shows the empty-folder text; otherwise the count fills the folder
            // format string.
            if (count == 0) {
                details.setText(R.string.folder_empty);
            } else {
                details.setText(getContext().getString(R.string.folder, count));
            }

            image.setImageResource(FileUtils.getFolderIconResId(item));
        } else {
            // If formatting through size_s throws, the raw formatted size is shown instead.
            try {
                details.setText(getContext().getString(R.string.size_s, FileUtils.getFileSize(item)));
            } catch (Exception e) {
                e.printStackTrace();
                details.setText(FileUtils.getFileSize(item));
            }
            // The thumbnail is fetched synchronously through the cache, which may create it here.
            image.setImageBitmap(thumbnailCache.getThumbnail(item));
        }

        final File file = (File) getItem(position);
        final ViewHolder viewHolder = (ViewHolder) mainView.getTag();
        final ImageView imgFileIcon = (ImageView) viewHolder.findView(
                R.id.imgFileIcon);
        final CheckBox checkBox = (CheckBox) viewHolder.findView(R.id.checkoxSelected);
        final RelativeLayout layoutItem = (RelativeLayout) viewHolder.findView(R.id.layout_item);
        // Selection comes from the SendActivity, not selectedFiles. When the context is not a
        // SendActivity, every row renders as unselected.
        if (getContext() instanceof SendActivity && (((SendActivity) getContext()).isFileSelected(file) ||
                ((SendActivity) getContext()).isFolderSelected(file))) {
            if (!file.isDirectory())
                Log.e("folder_selection_list", "selected - file - " + file.getAbsolutePath());
            if (file.isDirectory())
                Log.e("folder_selection_list", "selected - folder - " + file.getAbsolutePath());

            // If file is found in Selection Set.
            if (!file.isDirectory()) {
                // Set Selected Background.
                mainView.setBackgroundResource(R.drawable.fmanager_selector_list_item_selected);
                // Set Selected Icon.
                imgFileIcon.setImageResource(R.drawable.fmanager_icon_selected);
            } else {
                // Selected folders only change their icon; only files get the selected background.
                imgFileIcon.setImageResource(R.drawable.fmanager_icon_folder_new);
            }
            // Detaching the listener first keeps the checkbox from firing onCheckChanged while a
            // recycled row is restored.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(true);

        } else {
            Log.e("folder_selection_list", "unselected - path - " + file.getAbsolutePath());
            // Set UnSelected Background.
            mainView.setBackgroundResource(R.drawable.fmanager_selector_list_item);

            // Same detach as above, so clearing the box on a reused view raises no uncheck
            // callback.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);
        }

        // The icon click is wired only when an open listener exists; FileIconClickListener casts
        // it to FolderFragment.
        if (fileOpenListener != null) {
            // set a click callback for the open listener
            imgFileIcon.setBackgroundResource(R.drawable.fmanager_selector_list_item);
            imgFileIcon.setOnClickListener(
                    new FileIconClickListener(this, file)
            );
        }
        // Reattached only after the checked state is restored; the lambda captures this bind's
        // position.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(checkBox, position, imgFileIcon, buttonView, isChecked));

        // Row clicks are forwarded by hand through dispatchItemClick with this bind's position.
        layoutItem.setOnClickListener(v -> dispatchItemClick(mainView, position, v));
        return mainView;
    }

    /**
     * Initializes a new instance of the <code>FileListAdapter</code> class.
     * @param context The contextual information.
     * @param layoutResId The resource id of the item layout.
     * @param objects The objects to use in this instance.
     * @param cache The cache provider to use.
     */
    public FileListAdapter(Context context, int layoutResId, List<File> objects, ThumbnailCache cache) {
        super(context, layoutResId, objects, cache);
    }

    /**
     * Initializes a new instance of the <code>FileListAdapter</code> class.
     * @param context The contextual information.
     * @param objects The objects to use in this instance.
     * @param cache The cache provider to use.
     */
    public FileListAdapter(Context context, List<File> objects, ThumbnailCache cache) {
        super(context, R.layout.fmanager_list_item_file, objects, cache);
    }

    /**
     * Initializes a new instance of the <code>FileListAdapter</code> class with no file items.
     * @param context The context to use.
     * @param cache The cache provider to use.
     */
    public FileListAdapter(Context context, ThumbnailCache cache) {

        // Starts from an empty modifiable ArrayList, so items can be added to the adapter later.
        this(context, new ArrayList<>(0), cache);
    }

    public void dispatchItemClick(View convertView, int position, View v) {
        Log.e("click_test", "setOnClickListener");
        // itemClickListener must be set before any row is clicked. The parent passed is null and
        // the id is always 0.
        itemClickListener.onItemClick(null, convertView, position, 0L);
    }

}
