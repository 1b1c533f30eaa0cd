package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Task to download bitmap from url and return
 * them to the BitmapCallback with list or single value
 *
 */
public class BitmapLoadTask extends AsyncTask<Void, Void, Void> {
    public ArrayList<String> urls;
    public BitmapCallback listener;
    public Map<String, Bitmap> bitmap;

    /**
     * Create instance of this class
     *
     * @param cxt      context
     * @param urls     list of url
     * @param listener listener for callback
     */
    public BitmapLoadTask(Context cxt, ArrayList<String> urls, BitmapCallback listener) {
        // Only the urls and listener below are kept; the context is not stored in any field.
        new WeakReference<>(cxt);
        this.listener = listener;
        bitmap = new HashMap<>();
        this.urls = urls;
    }

    /**
     * Create instance of this class
     *
     * @param cxt      context
     * @param url      single url
     * @param listener listener for callback
     */
    public BitmapLoadTask(Context cxt, String url, BitmapCallback listener) {
        new WeakReference<>(cxt);
        this.listener = listener;
        bitmap = new HashMap<>();
        // A single url is wrapped in a list so doInBackground treats both constructors the same
        // way.
        this.urls = new ArrayList<>();
        this.urls.add(url);
    }

    /**
     * start loading bitmap
     */
    public void startLoading() {
        // An AsyncTask instance can run only once, so call this once per task.
        execute();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... params) {
        // Urls are fetched one after another. A url listed twice is fetched only once, because of
        // the containsKey check.
        for (int i = 0; i < urls.size(); i++) {
            try {
                if (!bitmap.containsKey(urls.get(i))) {
                    URL imageUrl = new URL(urls.get(i));
                    // decodeStream returns null for data it cannot decode, so that url maps to
                    // null.
                    Bitmap bitm = BitmapFactory.decodeStream((InputStream) imageUrl.getContent());
                    bitmap.put(urls.get(i), bitm);
                }
            } catch (Exception e) {
                // Any failure is only printed. That url is left out of the map and the remaining
                // urls still load.
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the main thread. The map is delivered even when it is empty.
        listener.onBitmapsLoaded(bitmap);
    }
}
