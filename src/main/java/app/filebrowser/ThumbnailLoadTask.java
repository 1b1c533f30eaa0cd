package app.filebrowser;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.drasator.shareall.R;

import app.filebrowser.list.BitmapCache;
import app.filebrowser.util.FileUtils;

import java.io.File;

/**
 * Loads a file thumbnail in background and shows it in an image view.
 */
public class ThumbnailLoadTask extends AsyncTask<File, Void, Bitmap> {

    public final BitmapCache bitmapCache;
    public ImageView imageView;
    public File file;

    public ThumbnailLoadTask(ImageView imageView, BitmapCache bitmapCache) {
        this.imageView = imageView;
        this.bitmapCache = bitmapCache;
    }

    @Override
    public Bitmap doInBackground(File... params) {
        // Only the first file is loaded; it is kept so onCancelled and onPostExecute can cache
        // under it.
        file = params[0];
        Bitmap bitmap = null;
        // Failures are only printed; the resulting null bitmap leads to the error image.
        try {

            // try to load from cache, and if not available
            // then from the file itself
            bitmap = bitmapCache.get(file);

            // otherwise load the bitmap from the file
            if (bitmap == null) {
                bitmap = FileUtils.createThumbnail(file);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // add the bitmap even if task was canceled
    // because we have already loaded the bitmap
    @Override
    public void onCancelled(Bitmap bitmap) {
        if (bitmap != null) {
            // AsyncTask calls onCancelled instead of onPostExecute, so the image view is not
            // updated after cancellation.
            bitmapCache.put(file, bitmap);
        }
        super.onCancelled(bitmap);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        // if we have a bitmap then update image view
        // with the bitmap, or with the error image.
        if (bitmap != null) {
            bitmapCache.put(file, bitmap);
            // imageView may be null; the bitmap is still cached either way.
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        } else if (imageView != null) {
            imageView.setImageResource(R.drawable.card_image_error);
        }
    }

    // show thumbnail loading image
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (imageView != null) {
            // The placeholder stays until onPostExecute replaces it with the bitmap or the error
            // image.
            imageView.setImageResource(R.drawable.card_image_placeholder);
        }
    }

}
