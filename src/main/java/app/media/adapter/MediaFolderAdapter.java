/*
 * RecyclerView adapter that shows media folders as cards in a three-column grid. Each card has a
 * thumbnail, the folder title, the item count in parentheses, and a check mark when the hosting
 * activity reports the folder path as selected. Binding starts a background thumbnail task per row
 * on ImageAsyncTask's pool: ThumbnailTask for video folders and IconLoadTask for the others.
 * Clicks and long clicks go to AdapterView-style listeners set on the public fields, with a null
 * parent. Rows slide in from the bottom only the first time their position is reached while
 * scrolling down.
 */
package app.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.filebrowser.fragment.VideoBucketFragment;
import app.filemanager.fetch.MediaItem;
import app.thumb.loader.IconLoadTask;
import app.thumb.loader.ImageAsyncTask;
import app.thumb.loader.ThumbnailTask;
import app.util.AppUtils;
import com.drasator.shareall.R;
import com.drasator.shareall.ShareAllApplication;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import java.util.ArrayList;

public class MediaFolderAdapter extends RecyclerView.Adapter {

    public AdapterView.OnItemLongClickListener itemLongClickListener;
    public AdapterView.OnItemClickListener itemClickListener;
    /**
     * Placeholder drawable passed to IconLoadTask; the constructor switches it to the video icon
     * when isVideo is set.
     */
    public int loading = R.drawable.fmanager_ic_cat_image;
    /**
     * Highest position that has played the entrance animation; starting at -1 lets row 0 animate
     * on its first bind.
     */
    public int lastAnimatedPosition = -1;
    public ArrayList<MediaItem> items;
    public Context mContext;
    public boolean isVideo;
    /**
     * Not assigned in this class; whatever the owner stores here is handed to ThumbnailTask for
     * video rows.
     */
    public VideoBucketFragment imageLoader;
    public int itemWidth;

    /**
     * Example of the width formula: a 1080 px screen with 16 px padding and 8 px spacing gives
     * (1080 - (32 + 16)) / 3 = 344 px per cell.
     */
    public MediaFolderAdapter(Context context, int pos, ArrayList<MediaItem> arrayList, boolean isVideo) {
        items = arrayList;
        mContext = context;
        this.isVideo = isVideo;
        if (isVideo) {
            loading = R.drawable.fmanager_ic_cat_video;
        }
        // three columns: screen width minus padding and spacing
        itemWidth = (ShareAllApplication.width - ((mContext.getResources().getDimensionPixelSize(R.dimen.grid_padding) * 2) + ((mContext.getResources().getDimensionPixelSize(R.dimen.grid_horizontalspace) * 2)))) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the folder card without attaching it; the holder wires click handling once per
        // created view.
        return new FolderViewHolder(AppUtils.inflateView(viewGroup,R.layout.fmanager_bucketrow, viewGroup, false));
    }

    /**
     * Stopping the entrance animation when a row leaves the screen keeps a recycled card from
     * coming back mid-animation.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ((FolderViewHolder) viewHolder).container.clearAnimation();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        String path = items.get(i).filePath;
        // Selection is asked of the hosting activity. Any context that is not MainActivityV2 is
        // cast to SendActivity, so the adapter needs one of those two hosts. Visibility is set in
        // both branches because recycled holders keep the previous row's state.
        if(mContext instanceof MainActivityV2 ? ((MainActivityV2) mContext).isPathSelected(path)
                : ((SendActivity)mContext).isPathSelected(path)){
            folderViewHolder.checkMark.setVisibility(View.VISIBLE);
        }else{
            folderViewHolder.checkMark.setVisibility(View.GONE);
        }

        if (isVideo) {
            // Thumbnail loading runs off the main thread on ImageAsyncTask's shared pool. Video
            // folders go through ThumbnailTask, which is given the row position and one cell width
            // as the size.
            new ThumbnailTask(imageLoader, folderViewHolder.imageView, false,(int) (itemWidth), i).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, new String[]{items.get(i).filePath});
        } else {
            // Other folders load an icon from the folder's file path, with the placeholder chosen
            // in the constructor passed in.
            new IconLoadTask(mContext, folderViewHolder.imageView, (int) (itemWidth), loading).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, new String[]{items.get(i).filePath});
        }

        folderViewHolder.nameView.setText(items.get(i).title);

        TextView countView = folderViewHolder.countView;
        // The count is shown in parentheses: a folder with 12 items reads (12).
        StringBuilder b = new StringBuilder();
                b.append("(");
                b.append(String.valueOf(items.get(i).count));
                b.append(")");
        countView.setText(b.toString());
        View vCon = folderViewHolder.container;
        // Only positions beyond the last animated one play the animation, so scrolling back up to
        // row 3 after reaching row 10 plays nothing.
        if (i> lastAnimatedPosition) {
            Animation animated = AnimationUtils.loadAnimation(mContext, R.anim.bottom_to_top);
            vCon.startAnimation(animated);
            lastAnimatedPosition = i;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner, non-static class, so its handlers read the adapter's listener fields at click time;
     * the view lookups rely on ids in fmanager_bucketrow.
     */
    class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public CardView container;
        public FrameLayout checkMark;
        public ImageView imageView;
        public TextView nameView, countView;

        public FolderViewHolder(View view) {
            super(view);

            this.container = (CardView) view.findViewById(R.id.container);
            this.imageView = (ImageView) view.findViewById(R.id.imageViewFromMediaChooserBucketRowView);
            this.checkMark = (FrameLayout) view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            this.nameView = (TextView) view.findViewById(R.id.txt_medianame);
            this.countView = (TextView) view.findViewById(R.id.totalcount);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The parent argument is null because RecyclerView is not an AdapterView, so
                // receivers must rely on the position and view. getAdapterPosition can return
                // NO_POSITION (-1) during layout changes.
                itemClickListener.onItemClick(null, itemView, getAdapterPosition(), getItemId());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(null, itemView,getAdapterPosition(), getItemId());

            }

            // Always consumes the long click, even with no listener set, so no plain click fires
            // when the finger is released.
            return true;
        }
    }


}
