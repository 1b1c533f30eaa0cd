/*
 * Loads an image file into an ImageView as a square, center-cropped thumbnail of the given side
 * length using Picasso. The background step only passes the path through. The view is held weakly,
 * so a view that has already been discarded is skipped.
 */
package app.duplicate;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.drasator.shareall.R;

import java.io.File;
import java.lang.ref.WeakReference;

public class LoadThumbnailTask extends AsyncTask {

    public WeakReference<ImageView> imageRef;
     public int mSize = 0;

    public LoadThumbnailTask(final ImageView image, int s) {
        this.imageRef = new WeakReference<>(image);
        mSize = s;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        String[] strings = (String[])objects;
        return strings[0];
    }

    @Override
    public void onPostExecute(final Object s) {
        String str = (String)s;
        super.onPostExecute(str);
        ImageView imageView = imageRef.get();
        if (imageView == null) {
            return;
        }
        // A transparent placeholder shows until Picasso delivers the image.
        RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(new File(str))).placeholder(R.drawable.transparent);
        requestCreator.resize(mSize, mSize).centerCrop().into(imageView);
    }

}
