package app.imageloader;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Receives the results of one BitmapLoadTask, keyed by url.
 */
public interface BitmapCallback {
    /**
     * return all request bitmap
     * @param bitmaps loaded bitmaps keyed by url
     */
    void onBitmapsLoaded(Map<String, Bitmap> bitmaps);
}
