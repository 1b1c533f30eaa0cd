package app.filebrowser.list;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.drasator.shareall.R;

import app.filebrowser.util.FileUtils;

import java.io.File;

/**
 * An asynchronous task to load the thumbnail in the background. When the task has complete it will
 * attempt to update the associated ImageView.
 *
 */
public class ThumbnailLoadTask extends AsyncTask<File, Void, Bitmap> {

    public ImageView imageView;
    public final BitmapCache bitmapCache;
    public File file;

    public ThumbnailLoadTask(ImageView imageView, BitmapCache cache) {
        this.imageView = imageView;
        this.bitmapCache = cache;
    }

    /**
     * Sets file here on the worker thread; onPostExecute and onCancelled read it afterwards to key
     * the cache.
     */
    @Override
    public Bitmap doInBackground(File... files) {
        // what file?
        file = files[0];
        // try loading the bitmap from cache or create one
        Bitmap bitmap;
        try {
            // Checks the cache first so that reloading the same file skips thumbnail creation.
            bitmap = (Bitmap) bitmapCache.get(file);
            if (bitmap == null) {
                bitmap = FileUtils.createThumbnail(file);
            }
        } catch (Exception e) {
            // Any failure becomes a null bitmap, which onPostExecute shows as the error image.
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // set loading resource in case we have to wait
        if (imageView == null)
            return;
        // The placeholder stays until onPostExecute replaces it.
        imageView.setImageResource(R.drawable.fmanager_card_image_placeholder);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap == null) {
            // failed, set the broken image if possible
            if (imageView == null)
                return;
            imageView.setImageResource(R.drawable.fmanager_card_image_error);
        } else {
            // success, cache it and assign if possible
            bitmapCache.put(file, bitmap);
            if (imageView == null)
                return;
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onCancelled(Bitmap bitmap) {
        // A cancelled task still keeps a finished bitmap, so the work can be reused.
        if (bitmap != null) {
            bitmapCache.put(file, bitmap);
        }
        super.onCancelled(bitmap);
    }
}
