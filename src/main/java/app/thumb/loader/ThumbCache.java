/*
 * Bounds the thumbnail cache in bytes, counting each bitmap as width times height times four; for
 * example, 96 by 96 gives 36864.
 */
package app.thumb.loader;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ThumbCache extends LruCache<String, Bitmap> {
    public ThumbCache(ThumbnailLoader thumbnailLoader, int memoryClass) {
        super(memoryClass);
    }

    @Override // android.util.LruCache
    public int sizeOf(String str, Bitmap bitmap) {
        return bitmap.getWidth() * bitmap.getHeight() * 4;
    }
}
