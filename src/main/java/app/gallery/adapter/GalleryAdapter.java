/*
 * Shows a list of photos as full-width rows whose height is 60% of the screen height, and each row
 * loads its image through LoadThumbnailTask on the shared thread pool. The row height is computed
 * when the adapter is attached, then used both for new row layouts and as the square thumbnail
 * size.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.duplicate.DuplicateImageFindTask.Photo;
import app.duplicate.LoadThumbnailTask;
import app.util.AppUtils;

import com.drasator.shareall.R;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    public List<Photo> data;
     public int itemHeight;
     public GalleryAdapter(final List<Photo> data) {
          this.data = data;
          AppUtils.printConcat("GalleryAdapter.GalleryAdapter ", data, System.out);
     }

     @Override
     public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
          Context context = recyclerView.getContext();
          Activity activity = (Activity) context;
          Point size = new Point();
          activity.getWindowManager().getDefaultDisplay().getSize(size);
          // Requires the RecyclerView's context to be an Activity, or the cast fails. Example: a
          // display 2000 pixels tall gives rows 1200 pixels high.
          itemHeight = Math.round(size.y * 0.6f);
     }

     @Override
     public GalleryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
          View itemView = AppUtils.inflateView(parent, R.layout.item_gallery, parent, false);
          // Relies on itemHeight set during attachment; before that it is still 0.
          itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
          return new GalleryViewHolder(itemView);
     }

     @Override
     public void onBindViewHolder(final GalleryViewHolder holder, final int position) {
          Photo photo = data.get(position);
          ImageView image = GalleryViewHolder.getImage(holder);
          LoadThumbnailTask task = new LoadThumbnailTask(image, itemHeight);
          String[] photoPaths = {photo.path};
          // Each bind starts a new task, and the thumbnail is cropped to an itemHeight square
          // inside the full-width row.
          task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photoPaths);
     }

     @Override
     public int getItemCount() {
          return data.size();
     }

     public static class GalleryViewHolder extends RecyclerView.ViewHolder {
          public ImageView image;
          public View overlay;

          public static ImageView getImage(GalleryViewHolder galleryViewHolder) {
               return galleryViewHolder.image;
          }

          public GalleryViewHolder(final View itemView) {
               super(itemView);
               image = itemView.findViewById(R.id.image);
               overlay = itemView.findViewById(R.id.overlay);
          }
     }

}
