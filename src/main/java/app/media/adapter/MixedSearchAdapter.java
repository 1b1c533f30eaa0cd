/*
 * Shows results as titled sections of media entries in a RecyclerView, where header i labels the
 * item list at index i of sections. The sectioned base class calls the count, header and child
 * hooks here; every child reports view type 3, so every item is drawn by the grid holder. The grid
 * holder sizes its cell from pixel sizes worked out once in the constructor and starts an image or
 * icon load on each bind. Taps and long presses map the adapter position back to a section and
 * item, cast the matching listener to a concrete type, and drive selection, previews, players or
 * app launches in its parent activity.
 */
package app.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.drasator.shareall.activity.ImagePriview;
import com.drasator.shareall.activity.ReceivedFilesActivityNew;
import com.drasator.shareall.activity.SearchActivityNew;
import com.drasator.shareall.activity.VideoPlayer;

import app.ui.listeners.ReceivedFilesGroupListener;
import app.ui.listeners.ReceivedFilesItemListener;
import app.thumb.loader.IconLoadTask;
import app.thumb.loader.ImageAsyncTask;
import app.thumb.loader.ThumbnailTask;
import app.filebrowser.util.FileUtils;
import app.filebrowser.util.SectionedAdapter;
import app.filemanager.fetch.MediaInfo;
import app.util.AppUtils;

import java.util.List;

public class MixedSearchAdapter extends SectionedAdapter<RecyclerView.ViewHolder> {

    /**
     * Besides inflating and resources, bind tests this with instanceof to ask the host activity
     * whether a path is selected, and casts it to Activity for thumbnail loads.
     */
    public Context mContext;
    /**
     * Null until assigned; while null a long press does nothing but is still consumed. When set it
     * must be a ReceivedFilesItemListener, because onLongClick casts it to that type.
     */
    public ItemLongClickListener longClickListener;
    /**
     * Null until assigned, and then taps do nothing. When set it must be a
     * ReceivedFilesGroupListener, because onClick casts it and reads its grouped data and parent
     * activity.
     */
    public ItemClickListener clickListener;
    /**
     * Cached at construction; the grid bind fetches it again from the context if it has since been
     * set to null.
     */
    public PackageManager packageManager;
    /**
     * Side length in pixels of a grid cell's image and check overlay for three columns.
     */
    public int gridItemSize;
    public int appItemWidth;
    public List<String> headers;
    /**
     * Height used for the image and check overlay of type 2 and type 3 items, and the load size
     * for type 3 covers.
     */
    public int videoSize;
    public List<List<MediaInfo>> sections;

    public MixedSearchAdapter(Context context, List<String> headers, List<List<MediaInfo>> sections) {
        this.headers = headers;
        this.sections = sections;
        this.mContext = context;
        this.packageManager = context.getPackageManager();
        // Screen width minus two horizontal spaces and two paddings, split into three with integer
        // division; for example width 1080, space 8 and padding 12 give (1080 - (16 + 24)) / 3 =
        // 346.
        this.gridItemSize = (ShareAllApplication.width - (this.mContext.getResources().getDimensionPixelSize(R.dimen.fm_grid_horizontalspace) * 2 + (this.mContext.getResources().getDimensionPixelSize(R.dimen.fm_grid_padding) * 2))) / 3;
        // Five horizontal spaces wide; a space of 8 gives 40, which the app list holder uses as
        // the width and height of its square icon area.
        this.appItemWidth = this.mContext.getResources().getDimensionPixelSize(R.dimen.fm_grid_horizontalspace) * 5;
        this.videoSize = this.mContext.getResources().getDimensionPixelSize(R.dimen.video_size);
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView;
        // Type -2 and any type not listed below build a header holder. Types 1 and 2 build list
        // holders and type 3 builds a grid cell.
        switch (i) {
            case -2:
                inflateView = AppUtils.inflateView(viewGroup, R.layout.search_grid_header, viewGroup, false);
                break;
            case 1:
                inflateView = AppUtils.inflateView(viewGroup, R.layout.search_list_item_media, viewGroup, false);
                return new MixedMediaListViewHolder(inflateView);
            case 2:
                inflateView = AppUtils.inflateView(viewGroup, R.layout.search_list_item_app, viewGroup, false);
                return new MixedAppListViewHolder(inflateView);
            case 3:
                inflateView = AppUtils.inflateView(viewGroup, R.layout.search_grid_item, viewGroup, false);
                return new MixedGridItemViewHolder(inflateView);
            default:
                inflateView = AppUtils.inflateView(viewGroup, R.layout.search_grid_header, viewGroup, false);
                break;
        }
        return new MixedHeaderViewHolder(inflateView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A recycled cell can still be animating; stopping it keeps the animation from carrying
        // over to the next item bound into this holder.
        if (holder instanceof MixedGridItemViewHolder) {
            ((MixedGridItemViewHolder) holder).container.clearAnimation();
        }
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int i) {
        MixedHeaderViewHolder mixedHeaderViewHolder = (MixedHeaderViewHolder) holder;
        // One past the end is pulled back to the last header; with three headers, position 3 shows
        // header 2.
        if (i == this.headers.size()) {
            i--;
        }
        // Any other out-of-range position leaves the title untouched, so a recycled header keeps
        // the text it last showed.
        if (i > -1 && this.headers.size() > 0 && i < this.headers.size()) {
            MixedHeaderViewHolder.getTitleView(mixedHeaderViewHolder).setText(this.headers.get(i));
        }
    }

    /**
     * Looks up item i2 of section i; the cast to the grid holder holds only because
     * getChildItemViewType returns 3 for every child.
     */
    @Override
    public void bindChildItem(RecyclerView.ViewHolder holder, int i, int i2, int i3) {
        ((MixedGridItemViewHolder) holder).bind(this.sections.get(i).get(i2), i2, i3);
    }

    @Override
    public int getChildItemViewType(int i, int i2, int i3) {
        // Fixed for all children, so onCreateViewHolder always builds MixedGridItemViewHolder for
        // items and never uses the list holder types.
        return 3;
    }

    /**
     * Returns the same list the constructor received, so changes through it change the titles this
     * adapter binds.
     */
    public List<String> getHeaders() {
        return this.headers;
    }

    /**
     * Has no methods; the click handlers only check it for null and then cast it to a concrete
     * listener class.
     */
    public interface ItemClickListener {
    }

    public interface ItemLongClickListener {
    }

    /**
     * List row for app entries whose icon frame, icon and check overlay are all sized to
     * appItemWidth, giving a square icon area.
     */
    public class MixedAppListViewHolder extends MixedBaseViewHolder {
        public TextView actionView;
        public ImageView image;
        public TextView nameView;
        public FrameLayout checkView;
        public TextView sizeView;
        public FrameLayout imageFrame;

        public MixedAppListViewHolder(View view) {
            super(view);
            CardView cardView = (CardView) view.findViewById(R.id.container);
            this.image = (ImageView) view.findViewById(R.id.img_category);
            this.nameView = (TextView) view.findViewById(R.id.txt_medianame);
            this.checkView = (FrameLayout) view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            this.imageFrame = (FrameLayout) view.findViewById(R.id.image_frame);
            this.sizeView = (TextView) view.findViewById(R.id.txt_mediasize);
            this.actionView = (TextView) view.findViewById(R.id.app_action);
            // Overrides the layout's own sizes before the first layout pass, so every row of this
            // type gets the same icon area.
            this.imageFrame.getLayoutParams().width = MixedSearchAdapter.this.appItemWidth;
            this.image.getLayoutParams().height = MixedSearchAdapter.this.appItemWidth;
            this.checkView.getLayoutParams().height = MixedSearchAdapter.this.appItemWidth;
        }
    }

    /**
     * List row for media entries; it only looks up its views and keeps the layout's own sizes.
     */
    public class MixedMediaListViewHolder extends MixedBaseViewHolder {
        public TextView lengthView;
        public ImageView image;
        public TextView nameView;
        public FrameLayout checkView;
        public TextView sizeView;
        public FrameLayout imageFrame;

        public MixedMediaListViewHolder(View view) {
            super(view);
            CardView cardView = (CardView) view.findViewById(R.id.container);
            this.image = (ImageView) view.findViewById(R.id.img_category);
            this.nameView = (TextView) view.findViewById(R.id.txt_medianame);
            this.checkView = (FrameLayout) view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            this.imageFrame = (FrameLayout) view.findViewById(R.id.image_frame);
            this.sizeView = (TextView) view.findViewById(R.id.txt_mediasize);
            this.lengthView = (TextView) view.findViewById(R.id.txt_media_length);
        }
    }

    /**
     * Shared base that makes the whole row or cell clickable and long-clickable, routing both
     * events to the adapter's listeners.
     */
    public class MixedBaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public MixedBaseViewHolder(View view) {
            super(view);
            // Registering the holder itself means every subclass gets the click handling without
            // any wiring of its own.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            System.out.println("RViewHolderBase.onClick");
            if (MixedSearchAdapter.this.clickListener != null) {
                // Converts the flat adapter position into a section index at 0 and an item index
                // at 1, both used below to index the listener's grouped data.
                int[] resolvePosition = MixedSearchAdapter.this.resolvePosition(getAdapterPosition());
                ItemClickListener itemClickListener = MixedSearchAdapter.this.clickListener;
                View holderView = itemView;
                int i = resolvePosition[0];
                int i2 = resolvePosition[1];
                getAdapterPosition();
                long itemId = getItemId();
                // The click listener is the received files screen's listener holding the grouped data
                ReceivedFilesGroupListener groupListener = (ReceivedFilesGroupListener) itemClickListener;
                // The listener's data must match this adapter's sections, or these indices reach
                // the wrong item or go past the end.
                MediaInfo mediaInfo = (MediaInfo) ((List) groupListener.data.get(i)).get(i2);
                AppUtils.printBuilder(AppUtils.newStringBuilder("ReceivedFilesActivityNew.onItemClick "), mediaInfo.mediaMimeType, System.out);
                // While a selection action mode is active, a tap only toggles the item's selection
                // and never opens anything.
                if (groupListener.parent.activity.actionMode != null) {
                    groupListener.parent.activity.updateSelection(mediaInfo, holderView);
                } else if (mediaInfo.mediaType != 4) {
                    // Outside selection mode the target is chosen by MIME prefix; the type must be
                    // non-null, or startsWith throws. An image/png item goes to ImagePriview with
                    // its path under "fileuri".
                    if (mediaInfo.mediaMimeType.startsWith("image")) {
                        Intent intent = new Intent(groupListener.parent.activity, ImagePriview.class);
                        intent.putExtra("fileuri", mediaInfo.mediaPath);
                        groupListener.parent.activity.startActivity(intent);
                    } else if (mediaInfo.mediaMimeType.startsWith("video")) {
                        // Videos open in VideoPlayer with the gallery flag, the date added under
                        // "timedate" and the path under "video".
                        Activity activity = groupListener.parent.activity;
                        activity.startActivity(new Intent(activity, VideoPlayer.class)
                                .putExtra("boolean_videogallery", true).putExtra("timedate", mediaInfo.dateAdded)
                                .putExtra("video", mediaInfo.mediaPath));
                    } else {
                        // Any other MIME type is passed to the system file opener with its path
                        // and type.
                        FileUtils.openFile(groupListener.parent.activity, mediaInfo.mediaPath, mediaInfo.mediaMimeType);
                    }
                } else if (groupListener.parent.activity.isAppInstalled(mediaInfo.albumName)) {
                    // For a type 4 entry, albumName is treated as a package name, and if that
                    // package is installed it is launched instead of being opened as a file.
                    groupListener.parent.activity.launchPackage(mediaInfo.albumName);
                } else if (mediaInfo.mediaMimeType.startsWith("image")) {
                    // A type 4 entry whose package is not installed falls back to the same
                    // MIME-based choice as other entries.
                    Intent intent = new Intent(groupListener.parent.activity, ImagePriview.class);
                    intent.putExtra("fileuri", mediaInfo.mediaPath);
                    groupListener.parent.activity.startActivity(intent);
                } else if (mediaInfo.mediaMimeType.startsWith("video")) {
                    Activity activity = groupListener.parent.activity;
                    activity.startActivity(new Intent(activity, VideoPlayer.class)
                            .putExtra("boolean_videogallery", true).putExtra("timedate", mediaInfo.dateAdded)
                            .putExtra("video", mediaInfo.mediaPath));
                } else {
                    FileUtils.openFile(groupListener.parent.activity, mediaInfo.mediaPath, mediaInfo.mediaMimeType);
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Long press always feeds the item into the activity's selection, whether or not an
            // action mode is already active.
            if (MixedSearchAdapter.this.longClickListener != null) {
                int[] resolvePosition = MixedSearchAdapter.this.resolvePosition(getAdapterPosition());
                ItemLongClickListener itemLongClickListener = MixedSearchAdapter.this.longClickListener;
                View holderView = itemView;
                int i = resolvePosition[0];
                int i2 = resolvePosition[1];
                getAdapterPosition();
                long itemId = getItemId();
                ReceivedFilesItemListener itemListener = (ReceivedFilesItemListener) itemLongClickListener;
                MediaInfo mediaInfo = (MediaInfo) ((List) itemListener.data.get(i)).get(i2);
                itemListener.parent.activity.updateSelection(mediaInfo, holderView);
            }
            // Returning true consumes the press, so a click does not also fire when the finger is
            // lifted.
            return true;
        }
    }

    /**
     * The only holder used for items: a card with an image, an optional title and a check overlay,
     * reused across all item types.
     */
    public class MixedGridItemViewHolder extends MixedBaseViewHolder {
        public CardView container;
        public ImageView image;
        public TextView nameView;
        public FrameLayout checkView;

        public MixedGridItemViewHolder(View view) {
            super(view);
            this.container = (CardView) view.findViewById(R.id.container);
            this.image = (ImageView) view.findViewById(R.id.img_category);
            this.nameView = (TextView) view.findViewById(R.id.txt_medianame);
            this.checkView = (FrameLayout) view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            // The starting size is square; bind may later switch it to videoSize for some types.
            this.image.getLayoutParams().height = MixedSearchAdapter.this.gridItemSize;
            this.checkView.getLayoutParams().height = MixedSearchAdapter.this.gridItemSize;
        }

        /**
         * Draws the item at index i of its section; i2 is passed through only to the thumbnail
         * task for type 2 items.
         */
        public void bind(MediaInfo mediaInfo, int i, int i2) {
            View view;
            // Reset on every bind because a holder last used for a type 2 or 3 item still has the
            // videoSize height.
            this.image.getLayoutParams().height = MixedSearchAdapter.this.gridItemSize;
            this.checkView.getLayoutParams().height = MixedSearchAdapter.this.gridItemSize;
            // Type 4 items show an application icon loaded synchronously on the UI thread, not
            // through a background task.
            if (mediaInfo.mediaType == 4) {
                if (mediaInfo.applicationInfo != null) {
                    // The cached manager is fetched again if it has become null, so the icon call
                    // below always has one.
                    if (MixedSearchAdapter.this.packageManager == null) {
                        MixedSearchAdapter.this.packageManager = MixedSearchAdapter.this.mContext.getPackageManager();
                    }
                    this.image.setImageDrawable(MixedSearchAdapter.this.packageManager.getApplicationIcon(mediaInfo.applicationInfo));
                } else {
                    try {
                        // With no ApplicationInfo stored, the package info is looked up by
                        // albumName, and both source paths are pointed at mediaPath so the icon is
                        // read from that file.
                        PackageInfo packageInfo = MixedSearchAdapter.this.mContext.getPackageManager().getPackageInfo(mediaInfo.albumName, PackageManager.GET_PERMISSIONS);
                        packageInfo.applicationInfo.sourceDir = mediaInfo.mediaPath;
                        packageInfo.applicationInfo.publicSourceDir = mediaInfo.mediaPath;
                        this.image.setImageDrawable(MixedSearchAdapter.this.mContext.getPackageManager().getApplicationIcon(packageInfo.applicationInfo));
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.image.setImageResource(R.drawable.fmanager_ic_cat_app);
                    }
                }
            } else if (mediaInfo.mediaType == 2) {
                // Type 2 cells use the video height, and padding is cleared in case the holder
                // carried padding from another item.
                this.image.getLayoutParams().height = MixedSearchAdapter.this.videoSize;
                this.checkView.getLayoutParams().height = MixedSearchAdapter.this.videoSize;
                this.image.setPadding(0, 0, 0, 0);
                // The Activity cast means the adapter must be created with an Activity context
                // when type 2 items exist, or binding throws ClassCastException.
                new ThumbnailTask((Activity)MixedSearchAdapter.this.mContext, this.image, false, MixedSearchAdapter.this.gridItemSize, i2).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, new String[]{mediaInfo.mediaPath});
            } else if (mediaInfo.mediaType == 3) {
                // Type 3 items load their image from mediaCoverPath rather than mediaPath, at
                // videoSize with a placeholder chosen by type.
                this.image.getLayoutParams().height = MixedSearchAdapter.this.videoSize;
                this.checkView.getLayoutParams().height = MixedSearchAdapter.this.videoSize;
                AppUtils.printBuilder(AppUtils.newStringBuilder("RViewHolder.bindView "), mediaInfo.mediaCoverPath, System.out);
                this.image.setPadding(0, 0, 0, 0);
                new IconLoadTask(MixedSearchAdapter.this.mContext, this.image, MixedSearchAdapter.this.videoSize, FileUtils.getPlaceholder(mediaInfo.mediaType)).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, new String[]{mediaInfo.mediaCoverPath});
            } else {
                // All other types load from mediaPath, sized to a third of the screen width, with
                // a placeholder chosen by type.
                AppUtils.printBuilderInt(AppUtils.newStringBuilder("RViewHolder.bindView "), mediaInfo.mediaType, System.out);
                this.image.setPadding(0, 0, 0, 0);
                new IconLoadTask(MixedSearchAdapter.this.mContext, this.image, ShareAllApplication.width / 3, FileUtils.getPlaceholder(mediaInfo.mediaType)).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, new String[]{mediaInfo.mediaPath});
            }
            // Types 1 and 2 are image-only cells, so the title is hidden and emptied; every other
            // type shows mediaTitle.
            if (mediaInfo.mediaType == 2 || mediaInfo.mediaType == 1) {
                this.nameView.setVisibility(View.GONE);
                this.nameView.setText("");
            } else {
                this.nameView.setVisibility(View.VISIBLE);
                this.nameView.setText(mediaInfo.mediaTitle);
            }

            // Only the two known host activities can mark a cell as selected; with any other
            // context the overlay is always hidden.
            if (MixedSearchAdapter.this.mContext instanceof ReceivedFilesActivityNew && ((ReceivedFilesActivityNew) MixedSearchAdapter.this.mContext).isPathSelected(mediaInfo.mediaPath)) {
                view = this.checkView;
                view.setVisibility(View.VISIBLE);
            } else if (MixedSearchAdapter.this.mContext instanceof SearchActivityNew && ((SearchActivityNew) MixedSearchAdapter.this.mContext).isSelected(mediaInfo.mediaPath)) {
                view = this.checkView;
                view.setVisibility(View.VISIBLE);
            } else {
                // Hiding the overlay explicitly matters because a recycled holder may still show
                // it from a previously selected item.
                this.checkView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Header row holding one title view, filled by bindHeader.
     */
    public class MixedHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MixedHeaderViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.header);
        }

        public static TextView getTitleView(MixedHeaderViewHolder mixedHeaderViewHolder) {
            return mixedHeaderViewHolder.title;
        }
    }

}
