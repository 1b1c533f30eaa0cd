/*
 * Builds square video thumbnails off the UI thread and keeps them in a byte-bounded LRU cache
 * keyed by file path. VideoThumbTask adds its path to pending before it starts and removes it when
 * it is done, and ThumbnailTask checks that list so it does not start a second task for the same
 * path. When a thumbnail is produced, the task refreshes the row in whichever adapter it was built
 * with, or sets the image directly for the view case.
 */
package app.thumb.loader;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import app.media.adapter.MediaFolderAdapter;
import app.media.adapter.MediaListAdapter;
import app.media.adapter.MixedSearchAdapter;
import app.media.adapter.SearchGridAdapter;

import java.util.ArrayList;

public class ThumbnailLoader {
   public LruCache<String, Bitmap> cache;
   public ArrayList<String> pending;
   public int thumbSize;

   /**
    * memSize is the cache limit in bytes, matching how ThumbCache measures entries; thumbSize is
    * the edge length of every scaled thumbnail.
    */
   public ThumbnailLoader(int memSize, int thumbSize, int upcomingCapacity) {
      this.thumbSize = thumbSize;
      this.cache = new ThumbCache(this, memSize);
      this.pending = new ArrayList();
   }

   class VideoThumbTask extends AsyncTask<Void, Void, Bitmap> {
      public MediaFolderAdapter adapterA;
      public MediaListAdapter adapterD;
      public MixedSearchAdapter adapterE;
      public SearchGridAdapter adapterF;
      public ImageView imageView;
      public int position;
      public String path;

      public VideoThumbTask(String p, MediaListAdapter listAdapter){
         adapterD = listAdapter;
         this.path = p;
      }

      public VideoThumbTask(String p, MediaFolderAdapter folderAdapter) {
         adapterA = folderAdapter;
         this.path = p;
      }

      public VideoThumbTask(String p, SearchGridAdapter gridAdapter) {
         adapterF = gridAdapter;
         this.path = p;
      }

      public VideoThumbTask(String p, MixedSearchAdapter mixedSearchAdapter) {
         adapterE = mixedSearchAdapter;
         this.path = p;
      }

      public VideoThumbTask(String p, ImageView view) {
         this.imageView = view;
         this.path = p;
      }

      @Override
      public Bitmap doInBackground(Void... params) {
         Bitmap thumb = null;
         try {
            // A null frame or any exception leaves thumb null, and then onPostExecute refreshes
            // nothing.
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(this.path, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            if (thumbnail != null) {
               Bitmap bf = Bitmap.createScaledBitmap(thumbnail, thumbSize, thumbSize, false);
               // If another task cached this path first, the new bitmap is returned without
               // replacing the cached one, so the row is still refreshed but shows the earlier
               // entry.
               if (cache.get(this.path) == null) {
                  cache.put(this.path, bf);
                  thumb = bf;
               } else {
                  return bf;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         return thumb;
      }

      @Override
      public void onPreExecute() {
         // onPreExecute and onPostExecute run on the UI thread, so the changes to pending happen
         // there.
         pending.add(path);
      }

      @Override
      public void onPostExecute(Bitmap thumb) {
         pending.remove(path);
         if (thumb != null) {
            if (adapterD != null) {
               this.adapterD.notifyItemChanged(this.position);
            } else if (adapterA != null) {
               this.adapterA.notifyItemChanged(this.position);
            } else if (adapterF != null) {
               // The grid and mixed search adapters are notified at position plus one; for
               // example, item 4 refreshes row 5.
               this.adapterF.notifyItemChanged(this.position+1);
            } else if (adapterE != null) {
               System.out.println("BitmapLoaderTask.onPostExecute "+this.position);
               this.adapterE.notifyItemChanged(this.position+1);
            } else if (this.position == -1) {
               this.imageView.setImageBitmap(thumb);
            }
         }
      }
   }
}
