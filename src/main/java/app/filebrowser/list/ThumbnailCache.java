package app.filebrowser.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.drasator.shareall.R;

import app.filebrowser.util.FileUtils;

import java.io.File;

/**
 * A memory cache for thumbnails.
 *
 */
public class ThumbnailCache extends LruCache<String, Bitmap> {

    public final Context context;
    public Bitmap defaultIcon = null;

    /**
     * Creates a new instance with a set capacity.
     *
     * @param context The context to use when creating a thumbnails.
     */
    public ThumbnailCache(Context context) {
        // Capacity is in bytes because sizeOf returns byte counts: 5 * 1024 * 1024 = 5,242,880.
        // That fits twenty 256x256 ARGB_8888 thumbnails at 262,144 bytes each.
        super(1024 * 1024 * 5);
        this.context = context;
    }

    /**
     * Returns the size of the specified entry to determine length.
     */
    @Override
    public int sizeOf(String key, Bitmap bitmap) {
        // Weighs each entry by its pixel bytes instead of counting entries.
        return bitmap.getByteCount();
    }

    /**
     * Attempts to retrieve the thumbnail of the specified file from cache or creates a new one. If
     * a thumbnail could not be created, a default icon is returned.
     *
     * @param file The file.
     * @return The thumbnail or a default icon.
     */
    public Bitmap getThumbnail(File file) {
        String key = FileUtils.getThumbnailKey(file);
        // Files without a thumbnail key share one default icon. It is decoded lazily and kept
        // outside the LRU.
        if (key == null) {
            if (defaultIcon == null) {
                defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fmanager_icon_file);
            }
            return defaultIcon;
        }
        // read the thumbnail or create
        Bitmap bitmap = super.get(key);
        if (bitmap == null) {
            bitmap = FileUtils.loadThumbnail(file, context, false);
        }
        // put back to keep it most-used
        put(key, bitmap);
        return bitmap;
    }

}
