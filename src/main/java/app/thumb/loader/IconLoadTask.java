package app.thumb.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Loads a file into an ImageView through Picasso and holds the view weakly, so the task does not
 * keep it alive.
 */
public class IconLoadTask extends ImageAsyncTask<String, Void, String> {
   public final WeakReference<ImageView> imageRef;
   public int placeholderRes;
   public int resizeTarget;
   public int size;

   // ********************************************************************************************************
   // IconLoadTask() - constructor
   // ********************************************************************************************************
   public IconLoadTask(Context context, ImageView imageView, int iconSize, int phHolder) {
      this.imageRef = new WeakReference(imageView);
      this.placeholderRes = phHolder;
      this.size = iconSize;
   }

   // ********************************************************************************************
   // Method     : loadAppIcon()
   // Return     : Drawable
   // Function   : load an in-memory Drawable image for the target application
   //
   // Parameters
   // ----------
   // resourcePath  : location of the application package
   // ********************************************************************************************
   public static Drawable loadAppIcon(Context context, String resourcePath) {
      try {
         // Takes the last "/" segment from the fourth on that holds a "-" and cuts it at its
         // first "-", so "/data/app/com.example.app-1/base.apk" gives "com.example.app".
         String[] segments = resourcePath.split("/");
         String packageName = segments[3];
         for (int i = 4; i < segments.length; i++) {
            if (segments[i].contains("-")) {
               packageName = segments[i];
            }
         }
         packageName = packageName.substring(0, packageName.indexOf("-"));
         return context.getPackageManager().getApplicationIcon(packageName);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   // ********************************************************************************************
   // Method     : doInBackground()
   // Return     : String
   // Function   : task's background thread body
   //
   // Parameters
   // ----------
   // params  : path to the icon file
   // ********************************************************************************************
   @Override
   public String doInBackground(String... params) {
      // Does no background work and only hands the path to onPostExecute on the main thread.
      return params[0] != null ? params[0] : null;
   }

   // ********************************************************************************************
   // Method     : onPostExecute()
   // Return     : void
   // Function   : called when task has completed running in background thread
   //
   // Parameters
   // ----------
   // path
   // ********************************************************************************************
   @Override
   public void onPostExecute(String path) {
      // A zero resizeTarget gives a square of size by size.
      if (this.resizeTarget == 0) {
         this.resizeTarget = this.size;
      }
      final ImageView imageView = (ImageView) this.imageRef.get();
      if (imageView != null) {
         if (path != null) {
            // Cancels any earlier request on a reused view so that request cannot overwrite this
            // image.
            Picasso.get().cancelRequest(imageView);
            Picasso.get().load(new File(path))
                    .resize(this.size, this.resizeTarget)
                    .centerCrop()
                    .placeholder(this.placeholderRes)
                    .into(imageView);
            return;
         }
         // A null path shows the placeholder itself, cropped to the same size.
         Picasso.get().load(this.placeholderRes)
                 .resize(this.size, this.resizeTarget)
                 .centerCrop()
                 .placeholder(this.placeholderRes)
                 .into(imageView);
      }
   }
}
