package app.filebrowser.list;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

/**
 * A memory cache for bitmaps of files.
 *
 */
public class BitmapCache extends LruCache<File, Bitmap> {

    /**
     * Creates a new instance with a default capacity.
     */
    public BitmapCache() {
        // The limit is bytes via sizeOf: 24 * 1024 * 1024 = 25,165,824, so larger bitmaps evict
        // more entries.
        super(1024 * 1024 * 24);
    }

    /**
     * Returns the size of the specified entry to determine length.
     */
    @Override
    public int sizeOf(File file, Bitmap bitmap) {
        return bitmap.getByteCount();
    }

}
