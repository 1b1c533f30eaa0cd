package app.filebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasator.shareall.R;

import app.filebrowser.list.FontManager;
import app.filebrowser.list.ThumbnailCache;
import app.filebrowser.list.ViewHolder;
import app.filebrowser.util.FileUtils;

import java.io.File;
import java.util.List;

public class FileListAdapter
        extends ArrayAdapter<File> {

    /**
     * Read only when the first row is inflated; changing it afterwards does not restyle anything.
     */
    public String fontName = "Roboto_Light.ttf";
    public final int layoutResId;
    public final ThumbnailCache thumbnailLoader;

    // the typeface to style all rows (with default typeface)
    public FontManager textStyler;

    public FileListAdapter(Context context, int layoutResId,
                           List<File> files, ThumbnailCache thumbnailLoader) {
        super(context, layoutResId, files);
        this.layoutResId = layoutResId;
        this.thumbnailLoader = thumbnailLoader;
    }

    /**
     * Every row uses the same layout; the argument is the row position and is ignored here.
     * Subclasses may override to vary it.
     */
    public int getLayoutId(int file) {
        return layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // Inflation, the holder tag and styling happen only for new rows; recycled rows keep the
        // tag and style from when they were inflated.
        if (row == null) {
            // inflate a new row view when there is none to reuse
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(getLayoutId(position), parent, false);

            // and keep a view holder
            ViewHolder viewHolder = new ViewHolder(row);
            row.setTag(viewHolder);

            // lazily create/setup the typeface
            if (textStyler == null) {
                textStyler = new FontManager(getContext(), fontName);
            }

            // apply the typeface
            textStyler.applyFont(row);
        }

        // get the holder and put the data in
        ViewHolder holder = (ViewHolder) row.getTag();
        // Every field below is set on both branches, because a recycled row still shows the
        // previous item's text and icon.
        File file = getItem(position);
        TextView tvTitle = ((TextView) holder.findView(R.id.tvFileName)),
                tvFileDetails = ((TextView) holder.findView(R.id.tvFileDetails));
        ImageView imgFileIcon = (ImageView) holder.findView(R.id.imgFileIcon);

        // set the file name
        tvTitle.setText(file.getName());

        // set the file information
        // a) if it a directory then the number of children
        // b) if it a file, then its size
        if (file.isDirectory()) {
            // A count of zero shows the empty-folder text instead of the number.
            int childCount = FileUtils.getFileCount(file);
            if (childCount == 0) {
                tvFileDetails.setText(R.string.folder_empty);
            } else {
                tvFileDetails.setText(getContext().getString(R.string.folder, childCount));
            }

            // and set to the folder icon
            imgFileIcon.setImageResource(
                    FileUtils.getFolderIconResId(file));

        } else {
            // Regular files show their size; the icon is whatever bitmap the thumbnail cache
            // returns for this file.
            tvFileDetails.setText(
                    getContext().getString(R.string.size_s, FileUtils.getFileSize(file)));

            // set the thumbnail of the file
            imgFileIcon.setImageBitmap(
                    thumbnailLoader.getThumbnail(file));
        }

        // finally return the view
        return row;
    }
}
