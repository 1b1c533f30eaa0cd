package app.filebrowser.list;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.drasator.shareall.R;

import app.filebrowser.util.FileUtils;

import java.io.File;
import java.util.List;

/**
 * The file list with large cards: pictures and videos show a thumbnail that loads in the
 * background and is kept in the bitmap cache.
 */
public class FolderGridAdapter extends FileListAdapter {

    public final BitmapCache bitmapCache;

    public FolderGridAdapter(Context context, List<File> objects, BitmapCache bitmapCache, ThumbnailCache cache) {
        super(context, R.layout.fmanager_grid_item_file, objects, cache);
        this.bitmapCache = bitmapCache;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        File file = getItem(position);
        ViewHolder holder = (ViewHolder) view.getTag();
        CheckBox checkBox = holder.findView(R.id.checkoxSelected);
        // A selected file keeps its selected icon.
        if (!file.isDirectory() && !checkBox.isChecked() && FileUtils.getThumbnailKey(file) != null) {
            ImageView image = holder.findView(R.id.imgFileIcon);
            new ThumbnailLoadTask(image, bitmapCache).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, file);
        }
        return view;
    }
}
