package app.filebrowser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drasator.shareall.R;

import app.filebrowser.list.ThumbnailCache;
import app.filebrowser.list.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * File adapter view to adapt file(s) under a directory. The view will show:
 * a) an icon representative of the file, b) name of the file, and c) file
 * info (size for regular file and number of child resources for a folder).
 * Selected files are highlighted.
 */
public class SelectableFileAdapter extends FileListAdapter {

    /**
     * Interface definition of the clickListener on the icon(s)
     * in the view.
     */
    public interface ClickListener {
        void handleFileClick(File file);
    }

    // the list of files that are selected
    public Set<File> selectedFiles = null;

    // the listener for clicks on the file icons
    public ClickListener clickListener = null;

    /**
     * Constructor for the file adapter view.
     *
     * @param context      the activity calling view
     * @param layoutResId  the layout resource of a row
     * @param files        the list of files supported in the view
     * @param thumbnails   the thumbnail cache for file list view
     */
    public SelectableFileAdapter(Context context, int layoutResId,
                                 List<File> files, ThumbnailCache thumbnails) {

        super(context, layoutResId, files, thumbnails);
    }

    public SelectableFileAdapter(Context context, List<File> files, ThumbnailCache thumbnails) {
        this(context, R.layout.list_item_file, files, thumbnails);
    }

    public SelectableFileAdapter(Context context, ThumbnailCache thumbnails) {
        // Starts with an empty file list.
        this(context, R.layout.list_item_file, new ArrayList<>(0), thumbnails);
    }

    @Override
    public View getView(int index, View row, ViewGroup parent) {

        // get the row view from super
        row = super.getView(index, row, parent);

        // get the holder and put the data in
        File file = getItem(index);

        // super.getView has already set the ViewHolder tag, whether the row is new or recycled.
        ViewHolder holder = (ViewHolder) row.getTag();
        ImageView imgFileIcon = (ImageView) holder.findView(R.id.imgFileIcon);

        System.out.println("FileAdapter.getView" + file);

        // show filename views with background to indicate selection
        boolean isSelected = selectedFiles != null && selectedFiles.contains(file);

        // A null selectedFiles means no file is selected.
        if (isSelected) {
            row.setBackgroundResource(R.drawable.selector_list_item_selected);
            // The selection icon replaces the file icon; super rebinds the icon on every call, so
            // recycled rows lose it when unselected.
            imgFileIcon.setImageResource(R.drawable.icon_selected);
        } else {
            // The background is reset every time, because recycled rows may carry the selected
            // background.
            row.setBackgroundResource(R.drawable.selector_list_item);
        }

        // set the click handler for the icon view
        if (clickListener != null) {
            // Listener and background are set only when clickListener is present; otherwise a
            // recycled icon keeps whatever it had before.
            imgFileIcon.setBackgroundResource(R.drawable.selector_list_item);
            // A new listener on every bind captures this row's file, so recycled icons report the
            // file currently shown.
            imgFileIcon.setOnClickListener(new FileIconClickListener(this, file));
        }

        return row;
    }

}
