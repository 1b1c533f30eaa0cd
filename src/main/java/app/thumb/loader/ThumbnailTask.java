/*
 * Shows a video thumbnail in an ImageView. It uses the cached bitmap when the shared loader has
 * one; otherwise it shows a video placeholder and, unless useCacheOnly is set, starts a
 * VideoThumbTask whose result reaches the view through an adapter refresh. The background step
 * only forwards the path, so all lookup happens in onPostExecute. Both constructors create the
 * registry and the loader on first use, so the size and memory budget of the first task stay in
 * force for all later tasks.
 */
package app.thumb.loader;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.DetailsActivity;
import com.drasator.shareall.activity.ReceivedFilesActivityNew;
import com.drasator.shareall.activity.SearchActivityNew;

import app.filebrowser.fragment.VideoBucketFragment;
import app.filebrowser.fragment.VideoListFragment;

import java.lang.ref.WeakReference;

public class ThumbnailTask extends ImageAsyncTask<String, Void, String> {
   /**
    * Every constructor reassigns this to the registry's loader, so all tasks share one cache and
    * one pending list.
    */
   public static ThumbnailLoader sharedLoader;
   public Activity activity;
   /**
    * Held weakly so that a task outliving its row does not keep the view alive; onPostExecute
    * stops if the view has been collected.
    */
   public final WeakReference<ImageView> imageRef;
   public int position;
   public int size;
   public boolean useCacheOnly;
   public Fragment fragment;

   // ********************************************************************************************************
   // ThumbnailTask() - constructor
   // ********************************************************************************************************
   public ThumbnailTask(Fragment fragment, ImageView view, boolean cacheOnly, int imageSize, int index) {
      this.imageRef = new WeakReference(view);
      this.fragment = fragment;
      this.size = imageSize;
      this.useCacheOnly = cacheOnly;
      this.position = index;
      // "activity" is the activity service name; getActivity() must return non-null, so the
      // fragment has to be attached when the task is built.
      ActivityManager am = (ActivityManager) fragment.getActivity().getSystemService("activity");
      // an eighth of the memory class, in bytes, for the shared thumbnail cache
      int memClass = (am.getMemoryClass() * 1048576) / 8;
      if (LoaderRegistry.instance == null) {
         LoaderRegistry.instance = new LoaderRegistry();
      }
      sharedLoader = LoaderRegistry.instance.loader;
      if (sharedLoader == null) {
         // The width and height of every cached thumbnail come from the size of whichever task
         // reaches this line first.
         sharedLoader = new ThumbnailLoader(memClass, this.size, this.size);
         LoaderRegistry.instance.loader = sharedLoader;
      }
   }

   /**
    * Same setup for views hosted directly in an activity; only one of fragment and activity is
    * set, and that choice picks the branch in onPostExecute.
    */
   public ThumbnailTask(Activity activity, ImageView view, boolean cacheOnly, int imageSize, int index) {
      this.imageRef = new WeakReference(view);
      this.activity = activity;
      this.size = imageSize;
      this.useCacheOnly = cacheOnly;
      this.position = index;
      ActivityManager am = (ActivityManager) activity.getSystemService("activity");
      // an eighth of the memory class, in bytes, for the shared thumbnail cache
      int memClass = (am.getMemoryClass() * 1048576) / 8;
      if (LoaderRegistry.instance == null) {
         LoaderRegistry.instance = new LoaderRegistry();
      }
      sharedLoader = LoaderRegistry.instance.loader;
      if (sharedLoader == null) {
         sharedLoader = new ThumbnailLoader(memClass, this.size, this.size);
         LoaderRegistry.instance.loader = sharedLoader;
      }
   }

   // ********************************************************************************************
   // Method     : doInBackground()
   // Return     : String
   // Function   : passes the first file path on to onPostExecute()
   //
   // Parameters
   // ----------
   // params  : an array of file paths
   // ********************************************************************************************
   @Override
   public String doInBackground(String... params) {
      // An empty array throws here, and the failure comes out of the future as a RuntimeException.
      return params[0];
   }

   // ********************************************************************************************
   // Method     : onPostExecute()
   // Return     : void
   // Function   : shows the cached thumbnail, or a placeholder while the thumbnail is loaded
   //
   // Parameters
   // ----------
   // path
   // ********************************************************************************************
   @Override
   public void onPostExecute(String path) {
      ImageView imageView = (ImageView) this.imageRef.get();
      if (imageView == null) {
         return;
      }
      if (this.fragment != null) {
         // Looked up on each bind, so a row that is rebound after its VideoThumbTask finished
         // shows the cached bitmap.
         Bitmap cached = sharedLoader.cache.get(path);
         if (cached != null) {
            imageView.setImageBitmap(cached);
         } else {
            imageView.setImageResource(R.drawable.fmanager_ic_cat_video);
            // Checking pending stops a second decode of a path already in progress; the
            // placeholder stays until the adapter refresh rebinds the row.
            if (!this.useCacheOnly && !sharedLoader.pending.contains(path)) {
               if (this.fragment instanceof VideoListFragment) {
                  // "sharedLoader.new" ties the inner task to the shared loader so that it fills
                  // that loader's cache; position is set afterwards because no constructor takes
                  // it.
                  ThumbnailLoader.VideoThumbTask task = sharedLoader.new VideoThumbTask(path, ((VideoListFragment) this.fragment).mAdapter);
                  task.position = this.position;
                  task.execute();
               } else if (this.fragment instanceof VideoBucketFragment) {
                  ThumbnailLoader.VideoThumbTask task = sharedLoader.new VideoThumbTask(path, ((VideoBucketFragment) this.fragment).mAdapter);
                  task.position = this.position;
                  task.execute();
               }
            }
         }
      } else if (this.activity != null) {
         Bitmap cached = sharedLoader.cache.get(path);
         if (cached != null) {
            imageView.setImageBitmap(cached);
         } else {
            imageView.setImageResource(R.drawable.fmanager_ic_cat_video);
            if (!this.useCacheOnly && !sharedLoader.pending.contains(path)) {
               if (this.activity instanceof SearchActivityNew) {
                  ThumbnailLoader.VideoThumbTask task = sharedLoader.new VideoThumbTask(path, ((SearchActivityNew) this.activity).getAdapter());
                  task.position = this.position;
                  task.execute();
               } else if (this.activity instanceof ReceivedFilesActivityNew) {
                  ThumbnailLoader.VideoThumbTask task = sharedLoader.new VideoThumbTask(path, ((ReceivedFilesActivityNew) this.activity).getAdapter());
                  task.position = this.position;
                  task.execute();
               } else if (this.activity instanceof DetailsActivity) {
                  // DetailsActivity passes the view itself, but VideoThumbTask sets it only when
                  // position is -1.
                  ThumbnailLoader.VideoThumbTask task = sharedLoader.new VideoThumbTask(path, ((DetailsActivity) this.activity).image);
                  task.position = this.position;
                  task.execute();
               }
            }
         }
      }
   }
}
