/*
 * RecyclerView adapter for a three-column grid of MediaInfo entries. Each cell gets a square image
 * sized from the screen width, a check mark when the hosting MainActivityV2 or SendActivity
 * reports the path as selected, and a file-name caption. The picture source depends on mediaType:
 * type 4 shows the package icon from applicationInfo, type 3 loads mediaCoverPath, type 1 loads
 * mediaPath, and other types get only their FileUtils placeholder. Image loads run as IconLoadTask
 * on ImageAsyncTask's pool, and clicks go to AdapterView-style listeners set on the public fields.
 */
package app.media.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.filebrowser.util.FileUtils;
import app.filemanager.fetch.MediaInfo;
import app.thumb.loader.IconLoadTask;
import app.thumb.loader.ImageAsyncTask;
import app.util.AppUtils;
import com.drasator.shareall.R;
import com.drasator.shareall.ShareAllApplication;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import java.util.ArrayList;
import java.util.List;

public class MediaGridAdapter extends RecyclerView.Adapter {
    public AdapterView.OnItemLongClickListener itemLongClickListener;
    public AdapterView.OnItemClickListener itemClickListener;

    /**
     * Starts as an empty list, so getItemCount still works when the constructor gets a null
     * context and keeps nothing.
     */
    public List<MediaInfo> list = new ArrayList<MediaInfo>();
    public Context mContext;
    public PackageManager packageManager;
    /**
     * Pixels taken off each side of type 4 cells, so they show a smaller icon: a 344 px cell gives
     * a 224 px icon.
     */
    public int padding = 120;
    /**
     * Read once in each holder's constructor, so changing it later affects only holders created
     * afterwards.
     */
    public boolean showTitle = true;
    public int itemWidth;
    /**
     * With a null context nothing is assigned, which leaves mContext null and itemWidth at 0.
     */
    public MediaGridAdapter(Context context, List<MediaInfo> mediaList) {
        if (context != null) {
            this.list = mediaList;
            this.mContext = context;
            this.packageManager = context.getPackageManager();
            itemWidth = (ShareAllApplication.width - ((mContext.getResources().getDimensionPixelSize(R.dimen.fm_grid_padding) * 2) + ((mContext.getResources().getDimensionPixelSize(R.dimen.fm_grid_horizontalspace) * 2)))) / 3;
        }
    }

    // converts dp to px; app items (media type 4) get no offset
    public int toPx(int value, int mediaType) {
        // Scales by xdpi / 160, so xdpi 320 and value 10 give 20 px. Every call in this class
        // passes 0, so it returns 0 and the check mark keeps the image's size.
        return mediaType == 4 ? 0 : Math.round((mContext.getResources().getDisplayMetrics().xdpi / 160.0f) * ((float) value));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
     {
        return new MediaViewHolder(AppUtils.inflateView(viewGroup, R.layout.fmanager_media_gridrow, viewGroup, false));
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ((MediaViewHolder) viewHolder).container.clearAnimation();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MediaViewHolder itemHolder;

        itemHolder = (MediaViewHolder) viewHolder;
        MediaInfo item = list.get(i);
        if (item.mediaType == 4) {
            // Layout params are reset on every bind because a recycled holder can switch between a
            // type 4 cell and a full-size cell.
            itemHolder.imageView.getLayoutParams().height = (int) (itemWidth - this.padding);
            itemHolder.imageView.getLayoutParams().width = (int) (itemWidth - this.padding);
            itemHolder.checkMark.getLayoutParams().height = (int) ((itemWidth - this.padding)  - toPx(0, item.mediaType));
            itemHolder.checkMark.getLayoutParams().width = (int) ((itemWidth - this.padding)  - toPx(0, item.mediaType));
        } else {
            itemHolder.imageView.getLayoutParams().height = itemWidth;
            itemHolder.imageView.getLayoutParams().width = itemWidth;
            itemHolder.checkMark.getLayoutParams().height = itemWidth - toPx(0, item.mediaType);
            itemHolder.checkMark.getLayoutParams().width = itemWidth - toPx(0, item.mediaType);
        }

        Context context = this.mContext;

        // Hosts other than these two are tolerated here, but then the check mark keeps whatever
        // visibility the recycled holder last had.
        if(context instanceof MainActivityV2){
            if(((MainActivityV2)mContext).isPathSelected(item.mediaPath)){

                itemHolder.checkMark.setVisibility(View.VISIBLE);
            }else{
                itemHolder.checkMark.setVisibility(View.GONE);
            }
        }else if(context instanceof SendActivity){
            if(((SendActivity)mContext).isPathSelected(item.mediaPath)){

                itemHolder.checkMark.setVisibility(View.VISIBLE);
            }else{
                itemHolder.checkMark.setVisibility(View.GONE);
            }
        }


        if (item.mediaType == 4) {
            ((FrameLayout.LayoutParams) itemHolder.imageView.getLayoutParams()).gravity = 17;
            // Entries without applicationInfo get a transparent drawable, which also clears any
            // icon left on a recycled holder.
            if (item.applicationInfo != null) {
                itemHolder.imageView.setImageDrawable(this.packageManager.getApplicationIcon(item.applicationInfo));
            } else {
                itemHolder.imageView.setImageResource(R.drawable.fm_transparent);
            }
        } else if (item.mediaType == 3) {
            // Type 3 loads its cover image path, not the file itself.
            new IconLoadTask(this.mContext, itemHolder.imageView, (int) (itemWidth), FileUtils.getPlaceholder(item.mediaType)).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, new String[]{this.list.get(i).mediaCoverPath});
        } else if (item.mediaType == 1) {
            new IconLoadTask(this.mContext, itemHolder.imageView, (int) (itemWidth), FileUtils.getPlaceholder(item.mediaType)).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, new String[]{this.list.get(i).mediaPath});
        } else {
            // Other types pass an array holding one null entry instead of a path, so the
            // placeholder from FileUtils.getPlaceholder is the only type-specific input.
            new IconLoadTask(this.mContext, itemHolder.imageView, (int) (itemWidth), FileUtils.getPlaceholder(item.mediaType)).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, new String[1]);
        }

        // The caption is the text after the last slash: /sdcard/DCIM/a.jpg gives a.jpg. A path
        // with no slash gives lastIndexOf -1, so the whole path is shown.
        itemHolder.titleView.setText(this.list.get(i).mediaPath.substring(item.mediaPath.lastIndexOf("/")+1));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner class bound to its adapter instance; it reads showTitle and the listener fields from
     * that adapter.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public CardView container;
        public FrameLayout checkMark;
        public ImageView imageView;
        public TextView titleView;


        public MediaViewHolder(View view) {
            super(view);

            this.container = (CardView) view.findViewById(R.id.container);
            imageView = view.findViewById(R.id.img_category);
            titleView = view.findViewById(R.id.txt_medianame);
            this.checkMark = (FrameLayout) view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);

            // GONE rather than INVISIBLE, so the hidden caption takes no space.
            if (!MediaGridAdapter.this.showTitle) {
                titleView.setVisibility(View.GONE);
            }
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        public void onClick(View view) {
            if (itemClickListener != null) {
                // The parent is null because RecyclerView is not an AdapterView;
                // getAdapterPosition can be NO_POSITION (-1) during layout changes.
                itemClickListener.onItemClick(null, itemView, getAdapterPosition(), getItemId());
            }
        }

        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                // Returns the listener's result, so the long click is consumed only when the
                // listener says so; with no listener it returns false and the click may still
                // fire.
                return itemLongClickListener.onItemLongClick(null, itemView, getAdapterPosition(), getItemId());

            }
            return false;
        }
    }
}
