/*
 * Binds a list of MediaInfo entries to card rows that show a thumbnail, the file name, the added
 * date and the size, and shows a check mark when the host activity reports the row's path as
 * selected. Holders pass taps and long presses to AdapterView-style listeners that the owner puts
 * in public fields. The thumbnail is picked by media type: an application icon from the
 * PackageManager, a load task run on ImageAsyncTask's pool for types 3 and 2, or a placeholder
 * resource. The fragment field is passed to thumbnail tasks exactly as the caller set it, because
 * the constructor never assigns it.
 */
package app.media.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import app.thumb.loader.IconLoadTask;
import app.thumb.loader.ImageAsyncTask;
import app.thumb.loader.ThumbnailTask;
import app.filebrowser.util.FileUtils;
import app.filemanager.fetch.MediaInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this list with the caller's list only when the context is non-null;
     * otherwise this empty list stays and getItemCount returns 0.
     */
    public List<MediaInfo> list = new ArrayList<>();
    public Context mContext;
    public PackageManager packageManager;
    public Fragment fragment;
    public AdapterView.OnItemLongClickListener longClickListener;
    public AdapterView.OnItemClickListener clickListener;

    public class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public CardView container;
        public ImageView thumbnailView;
        public TextView nameView, pathView, sizeView;
        public FrameLayout checkView;

        public MediaViewHolder(View view) {
            super(view);
            container = (CardView) view.findViewById(R.id.container);
            thumbnailView = (ImageView) view.findViewById(R.id.img_category);
            nameView = (TextView) view.findViewById(R.id.txt_medianame);
            pathView = (TextView) view.findViewById(R.id.txt_mediapath);
            sizeView = (TextView) view.findViewById(R.id.txt_mediasize);
            checkView = (FrameLayout) view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The AdapterView parent argument is null. getAdapterPosition is passed on
                // unchanged, so a row that is no longer bound reports RecyclerView.NO_POSITION
                // (-1).
                clickListener.onItemClick(null, itemView, getAdapterPosition(), getItemId());
            }


        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                // The listener's return value decides whether the long press is consumed. With no
                // listener the press is left unhandled.
                return longClickListener.onItemLongClick(null, itemView, getAdapterPosition(), getItemId());
            }
            return false;
        }
    }

    public MediaListAdapter(Context context, List<MediaInfo> list) {
        if (context != null) {
            this.list = list;
            mContext = context;
            packageManager = context.getPackageManager();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fmanager_media_listrow, parent, false);
        return new MediaViewHolder(view1);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only ever creates MediaViewHolder. Clearing
        // the animation stops any running card animation once the row leaves the screen.
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        viewHolder.container.clearAnimation();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        // If the host is neither activity, checkView visibility is not touched, so a recycled
        // holder keeps its earlier check state.
        if (mContext instanceof MainActivityV2) {
            if (((MainActivityV2) mContext).isPathSelected(list.get(position).mediaPath)) {
                viewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkView.setVisibility(View.GONE);
            }
        } else {
            if (mContext instanceof SendActivity) {
                if (((SendActivity) mContext).isPathSelected(list.get(position).mediaPath)) {
                    viewHolder.checkView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkView.setVisibility(View.GONE);
                }
            }
        }
        // Type 4 shows the application icon, 3 loads from the cover path, 2 builds a thumbnail
        if (list.get(position).mediaType == 4) {
            viewHolder.thumbnailView.setImageDrawable(packageManager.getApplicationIcon(list.get(position).applicationInfo));
        } else if (list.get(position).mediaType == 3) {
            // Type 3 first sets the image view to a square of the list image height, then loads
            // the cover path into it. The placeholder for this type is shown until the load
            // finishes.
            int size = (int) mContext.getResources().getDimension(R.dimen.fm_list_img_height);
            viewHolder.thumbnailView.getLayoutParams().height = size;
            viewHolder.thumbnailView.getLayoutParams().width = size;
            new IconLoadTask(mContext, viewHolder.thumbnailView, size,
                    FileUtils.getPlaceholder(list.get(position).mediaType)).executeOnExecutor(
                    ImageAsyncTask.THREAD_POOL_EXECUTOR, list.get(position).mediaCoverPath);
        } else if (list.get(position).mediaType == 2) {
            int size = (int) mContext.getResources().getDimension(R.dimen.fm_list_img_height);
            // Type 2 passes the row position along with the size. Unlike type 3, it does not
            // resize the view.
            new ThumbnailTask(fragment, viewHolder.thumbnailView, false, size, position).executeOnExecutor(
                    ImageAsyncTask.THREAD_POOL_EXECUTOR, list.get(position).mediaPath);
        } else {
            viewHolder.thumbnailView.setImageResource(FileUtils.getPlaceholder(list.get(position).mediaType));
        }
        try {
            // The name is the text after the last slash, so "/sdcard/DCIM/a.jpg" gives "a.jpg". A
            // path with no slash gives lastIndexOf -1, and -1 + 1 = 0 keeps the whole path. A null
            // path throws, and the row keeps its recycled name.
            viewHolder.nameView.setText(list.get(position).mediaPath.substring(list.get(position).mediaPath.lastIndexOf("/") + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.pathView.setText(FileUtils.formatDate(list.get(position).dateAdded).toUpperCase(Locale.getDefault()));
        viewHolder.sizeView.setText(FileUtils.formatSize(list.get(position).mediaSize));

    }

    public MediaInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
