/*
 * Shows results as titled sections of grid cells in a RecyclerView, where header i labels the item
 * list at index i of sections. The sectioned base class calls the count, header and child hooks
 * here; every child reports view type -1, which onCreateViewHolder maps to the grid cell holder. A
 * grid cell's square size is worked out once in the constructor, and each bind either draws an
 * application icon synchronously or starts a background image load. A tap toggles the item's
 * selection in the search activity; a long press asks that activity to show options for the item.
 */
package app.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;
import com.drasator.shareall.ShareAllApplication;
import com.drasator.shareall.activity.ReceivedFilesActivityNew;
import com.drasator.shareall.activity.SearchActivityNew;

import app.ui.listeners.SearchGroupListener;
import app.ui.listeners.SearchItemListener;
import app.thumb.loader.IconLoadTask;
import app.thumb.loader.ImageAsyncTask;
import app.thumb.loader.ThumbnailTask;
import app.filebrowser.util.FileUtils;
import app.filebrowser.util.SectionedAdapter;
import app.filemanager.fetch.MediaInfo;
import app.util.AppUtils;

import java.util.List;

public class SearchGridAdapter extends SectionedAdapter<RecyclerView.ViewHolder> {
    /**
     * Tested with instanceof during bind to ask the host activity about selection, and cast to
     * Activity for type 2 thumbnail loads.
     */
    public Context mContext;
    /**
     * While null, long presses are consumed but ignored; when set it must be a SearchItemListener,
     * which onLongClick casts it to.
     */
    public GridItemLongClickListener longClickListener;
    /**
     * While null, taps do nothing; when set it must be a SearchGroupListener, because onClick
     * casts it to reach the grouped data and the search activity.
     */
    public GridItemClickListener clickListener;
    /**
     * Cached at construction; bind fetches it again from the context if it has since been set to
     * null.
     */
    public PackageManager packageManager;
    /**
     * Same three-column formula as the mixed adapter; width 1080, space 8 and padding 12 give 346
     * pixels by integer division.
     */
    public int gridItemSize;
    /**
     * Header i labels section i; bindHeader indexes this list by section.
     */
    public List<String> headers;
    public List<List<MediaInfo>> sections;

    public SearchGridAdapter(Context context, List<String> list, List<List<MediaInfo>> list2) {
        this.headers = list;
        this.sections = list2;
        this.mContext = context;
        this.packageManager = context.getPackageManager();
        this.gridItemSize = (ShareAllApplication.width - (this.mContext.getResources().getDimensionPixelSize(R.dimen.fm_grid_horizontalspace) * 2 + (this.mContext.getResources().getDimensionPixelSize(R.dimen.fm_grid_padding) * 2))) / 3;
    }

    @Override
    public int getSectionCount() {
        return this.sections.size();
    }

    @Override
    public int getSectionItemCount(int i) {
        // Each section list must be non-null, or counting fails here.
        return this.sections.get(i).size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView;
        // Only -1 builds a grid cell; -2 and every other type build a header holder.
        if (viewType != -2) {
            if (viewType != -1) {
                inflateView = AppUtils.inflateView(parent, R.layout.search_grid_header, parent, false);
            } else {
                inflateView = AppUtils.inflateView(parent, R.layout.search_grid_item, parent, false);
                return new GridItemViewHolder(inflateView);
            }
        } else {
            inflateView = AppUtils.inflateView(parent, R.layout.search_grid_header, parent, false);
        }
        return new GridHeaderViewHolder(inflateView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Stops any running animation so it does not continue on the next item bound into this
        // recycled cell.
        if (holder instanceof GridItemViewHolder) {
            ((GridItemViewHolder) holder).container.clearAnimation();
        }
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder viewHolder, int position) {
        GridHeaderViewHolder gridHeaderViewHolder = (GridHeaderViewHolder) viewHolder;
        // One past the end is pulled back to the last header; with two headers, position 2 shows
        // header 1.
        if (position == this.headers.size()) {
            position--;
        }
        // Any other out-of-range position leaves the previous title in place on a recycled header.
        if (position > -1 && this.headers.size() > 0 && position < this.headers.size()) {
            GridHeaderViewHolder.getTitleView(gridHeaderViewHolder).setText(this.headers.get(position));
        }
    }

    /**
     * Looks up item i2 of section i; the grid cast holds because every child reports view type -1.
     */
    @Override
    public void bindChildItem(RecyclerView.ViewHolder holder, int i, int i2, int i3) {
        ((GridItemViewHolder) holder).bind(this.sections.get(i).get(i2), i2, i3);
    }

    @Override
    public int getChildItemViewType(int i, int i2, int i3) {
        // Fixed for all children, which makes onCreateViewHolder build GridItemViewHolder for
        // every item.
        return -1;
    }

    /**
     * Has no methods; handlers check it for null and then cast it to a concrete listener class.
     */
    public interface GridItemClickListener {
    }

    public interface GridItemLongClickListener {
    }

    public class GridHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public GridHeaderViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.header);
        }

        public static TextView getTitleView(GridHeaderViewHolder gridHeaderViewHolder) {
            return gridHeaderViewHolder.title;
        }
    }

    /**
     * Grid cell and its own click target: a card with an image, a title and a check overlay, sized
     * once to the square grid size.
     */
    public class GridItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public CardView container;
        public ImageView image;
        public TextView nameView;
        public FrameLayout checkView;

        public GridItemViewHolder(View view) {
            super(view);
            this.container = (CardView) view.findViewById(R.id.container);
            this.image = (ImageView) view.findViewById(R.id.img_category);
            this.nameView = (TextView) view.findViewById(R.id.txt_medianame);
            this.checkView = (FrameLayout) view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            // Heights are set only here and never changed in bind, so every cell keeps the same
            // square size.
            this.image.getLayoutParams().height = SearchGridAdapter.this.gridItemSize;
            this.checkView.getLayoutParams().height = SearchGridAdapter.this.gridItemSize;
        }

        /**
         * Draws item i of its section; i2 is passed only to the thumbnail task for type 2 items.
         */
        public void bind(MediaInfo mediaInfo, int i, int i2) {
            if (mediaInfo.mediaType == 4) {
                // App icons get 40 pixels of padding on each side; other types reset it to 0
                // below, because a recycled holder may still carry this padding.
                this.image.setPadding(40, 40, 40, 40);
                if (mediaInfo.applicationInfo != null) {
                    if (SearchGridAdapter.this.packageManager == null) {
                        SearchGridAdapter.this.packageManager = SearchGridAdapter.this.mContext.getPackageManager();
                    }
                    this.image.setImageDrawable(SearchGridAdapter.this.packageManager.getApplicationIcon(mediaInfo.applicationInfo));
                } else {
                    try {
                        // The package is looked up by albumName, and both source paths are pointed
                        // at mediaPath so the icon is read from that file.
                        PackageInfo packageInfo = SearchGridAdapter.this.mContext.getPackageManager().getPackageInfo(mediaInfo.albumName, PackageManager.GET_PERMISSIONS);
                        packageInfo.applicationInfo.sourceDir = mediaInfo.mediaPath;
                        packageInfo.applicationInfo.publicSourceDir = mediaInfo.mediaPath;
                        this.image.setImageDrawable(SearchGridAdapter.this.mContext.getPackageManager().getApplicationIcon(packageInfo.applicationInfo));
                    } catch (Exception e) {
                        // On any failure the image is cleared, leaving the cell blank instead of
                        // showing an older icon.
                        this.image.setImageBitmap(null);
                    }
                }
            } else if (mediaInfo.mediaType == 2) {
                this.image.setPadding(0, 0, 0, 0);
                // Needs an Activity context, or the cast throws; the thumbnail size is a third of
                // the screen width.
                new ThumbnailTask((Activity) SearchGridAdapter.this.mContext, this.image, false, ShareAllApplication.width / 3, i2).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, new String[]{mediaInfo.mediaPath});
            } else {
                this.image.setPadding(0, 0, 0, 0);
                // All other types load from mediaPath with a placeholder chosen by type; only the
                // image is replaced, so the layout stays the same.
                new IconLoadTask(SearchGridAdapter.this.mContext, this.image, ShareAllApplication.width / 3, FileUtils.getPlaceholder(mediaInfo.mediaType)).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, new String[]{mediaInfo.mediaPath});
            }
            // Types 1 and 2 hide and empty the title; other types show mediaTitle.
            if (mediaInfo.mediaType == 2 || mediaInfo.mediaType == 1) {
                this.nameView.setVisibility(View.GONE);
                this.nameView.setText("");
            } else {
                this.nameView.setVisibility(View.VISIBLE);
                this.nameView.setText(mediaInfo.mediaTitle);
            }
            // The overlay shows only when one of the two known host activities reports the path as
            // selected; otherwise it is hidden, clearing any state left on a recycled cell.
            if (SearchGridAdapter.this.mContext instanceof ReceivedFilesActivityNew && ((ReceivedFilesActivityNew) SearchGridAdapter.this.mContext).isPathSelected(mediaInfo.mediaPath)) {
                this.checkView.setVisibility(View.VISIBLE);
            } else if (SearchGridAdapter.this.mContext instanceof SearchActivityNew && ((SearchActivityNew) SearchGridAdapter.this.mContext).isSelected(mediaInfo.mediaPath)) {
                this.checkView.setVisibility(View.VISIBLE);
            } else {
                this.checkView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            if (SearchGridAdapter.this.clickListener != null) {
                int[] resolvePosition = SearchGridAdapter.this.resolvePosition(getAdapterPosition());
                GridItemClickListener gridItemClickListener = SearchGridAdapter.this.clickListener;
                View holderView = itemView;
                int i = resolvePosition[0];
                int i2 = resolvePosition[1];
                getAdapterPosition();
                long itemId = getItemId();
                // Toggles the item's selection in the search screen and mirrors it on the check overlay
                SearchGroupListener searchGroupListener = (SearchGroupListener) gridItemClickListener;
                MediaInfo mediaInfo = (MediaInfo) ((List) searchGroupListener.data.get(i)).get(i2);
                // The activity's add call handles both selecting and unselecting, so the overlay
                // is then set from isSelected, not assumed to be visible.
                searchGroupListener.parent.activity.add(mediaInfo.mediaPath);
                // This finds the same overlay as checkView, reached through the clicked item view.
                View findViewById = holderView.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
                if (searchGroupListener.parent.activity.isSelected(mediaInfo.mediaPath)) {
                    findViewById.setVisibility(View.VISIBLE);
                } else {
                    findViewById.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (SearchGridAdapter.this.longClickListener != null) {
                int[] resolvePosition = SearchGridAdapter.this.resolvePosition(getAdapterPosition());
                GridItemLongClickListener gridItemLongClickListener = SearchGridAdapter.this.longClickListener;
                int i = resolvePosition[0];
                int i2 = resolvePosition[1];
                getAdapterPosition();
                long itemId = getItemId();
                SearchItemListener searchItemListener = (SearchItemListener) gridItemLongClickListener;
                // Hands the item picked by section and item index to the search activity, which
                // shows its options; selection is left unchanged.
                searchItemListener.parent.activity.showOptions((MediaInfo) ((List) searchItemListener.data.get(i)).get(i2));
            }
            // Consuming the long press keeps a tap from also toggling selection when the finger is
            // lifted.
            return true;
        }
    }
}
