/*
 * Shows video items grouped into sections, with one header per section, in a RecyclerView built on
 * SectionedRecyclerViewAdapter. The map passed in holds each section's MediaData list under an
 * Integer key, and the library's section index is used to look up that key, so keys must run from
 * 0 to size minus 1. Headers show the first item's formatted date, and items load a thumbnail
 * through a Picasso instance shared by every adapter. The selectable flag decides whether an item
 * click opens VideoActivity or toggles that item's selected state. ItemViewHolder serves headers,
 * items and footers alike and reads its adapter's fields when clicked.
 */
package app.gallery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.MediaLoader;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import app.ads.AdManager;

import app.util.AppUtils;

import com.telnevia.whatsappstatus.helper.MediaData;
import com.telnevia.whatsappstatus.video.VideoActivity;
import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import app.media2.VideoThumbnailHandler;

import java.util.HashMap;
import java.util.List;

public class GalleryAdapter extends SectionedRecyclerViewAdapter {
    /**
     * Maps a section index to that section's items in display order. getSectionCount, getItemCount
     * and every bind and click read it directly, and selection clicks write the selected field of
     * its elements in place.
     */
    public HashMap<Integer, List<MediaData>> sections;
    public Context mContext;
    /**
     * When false, item clicks open the player and checkboxes are hidden; when true, clicks toggle
     * selection and checkboxes show. Checkbox visibility is only set at bind time, so a change
     * appears on a view only after that view is rebound.
     */
    public boolean selectable;
    public Picasso picasso;
    public VideoThumbnailHandler thumbnailHandler;
    /**
     * Static, so one instance is shared by every adapter created in the process; the handler
     * registered on it is the one belonging to the adapter that built it.
     */
    private static Picasso sharedPicasso;

    public GalleryAdapter(HashMap<Integer, List<MediaData>> sections,  Context context, WsappVideoGalleryFragment wsappgalleryfragment) {

        this.sections = sections;
        this.mContext = context;
        PreferenceManager.getDefaultSharedPreferences(context).edit();
        thumbnailHandler = new VideoThumbnailHandler();
        // Built once with the thumbnail handler so that scheme-prefixed video URIs can be loaded on
        // this instance.
        if (sharedPicasso == null) {
            // Using the application context stops the static instance from holding on to the
            // Activity passed to the first adapter.
            sharedPicasso = new Picasso.Builder(context.getApplicationContext()).addRequestHandler(thumbnailHandler).build();
        }
        picasso = sharedPicasso;
        System.out.println(AppUtils.newStringBuilder("my own gallery item ").append(this.sections.size()).toString());

    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getItemCount(int section) {
        // Autoboxes section to an Integer key; if that key is missing from the map, get returns
        // null and this call throws.
        return sections.get(section).size();
    }

    @Override
    public void onBindFooterViewHolder(SectionedViewHolder viewHolder, int section) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder viewHolder, int section, boolean expanded) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        // The first item's date labels the whole section, so every section needs at least one item
        // or get(0) throws.
        holder.title.setText(MediaLoader.formatDay(sections.get(section).get(0).date));

    }

    @Override
    public void onBindViewHolder(SectionedViewHolder viewHolder, int section, int relativePosition, int absolutePosition) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // The URI carries the VideoThumbnailHandler scheme, which only resolves on the shared
        // Picasso instance built with that handler.
        picasso.load(VideoThumbnailHandler.videoScheme + ":" + sections.get(section).get(relativePosition).path).fit().centerCrop().into(holder.image);
        System.out.println(AppUtils.newStringBuilder("my data is here dqgasdG ").append(this.sections.size()).toString());

        // Restores the stored selection on every bind, because a recycled holder still shows the
        // checkbox state of the item it last displayed.
        holder.checkbox.setChecked(sections.get(section).get(relativePosition).isSelected());

        if (!selectable) {
            holder.checkbox.setVisibility(View.GONE);
        } else {
            holder.checkbox.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type -2 uses the header layout, -1 the gallery item layout, any other the footer layout.
        int layout = viewType != -2 ? viewType != -1 ? R.layout.list_item_footer : R.layout.whatsapp_video_gallery
                : R.layout.db_item_header;

        final View view = AppUtils.inflateView(parent, layout, parent, false);
        // The same ItemViewHolder class is used for all three layouts, and the view type is passed
        // along with it.
        return new ItemViewHolder(view, this, viewType);
    }



    /**
     * Item ViewHolder
     */
    static class ItemViewHolder extends SectionedViewHolder implements View.OnClickListener  {

        public final TextView title;
        public final ImageView image;
        public final CheckBox checkbox;

        public final GalleryAdapter adapter;

        public ItemViewHolder(View view, GalleryAdapter adapter, int viewType) {
            super(view);
            // findViewById returns null for ids a layout lacks, so title is only usable on header
            // rows, and image and checkbox only on item rows.
            title = (TextView) view.findViewById(R.id.title);
            image = view.findViewById(R.id.galleryImage);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);

            this.adapter = adapter;
            // The whole row is the click target, so header and footer rows also reach onClick.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Clicks do nothing when isHeader() or isFooter() returns true.
            if (isHeader()) {

            } else if (isFooter()) {

            } else {
                if (!adapter.selectable) {
                    Context mContext = adapter.mContext;
                    final Intent intent = new Intent(mContext, VideoActivity.class);

                    // getRelativePosition().section() is used as the section key and getRelativePosition().relativePos() as the index inside that
                    // section.
                    intent.putExtra("_selected_image_path_", adapter.sections.get(getRelativePosition().section()).get(getRelativePosition().relativePos()));
                    intent.putExtra("section", getRelativePosition().section());
                    intent.putExtra("relativepos", getRelativePosition().relativePos());
                    intent.putExtra("boolean_videogallery", true);
                    intent.putExtra("timedate", adapter.sections.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).date);
                    intent.putExtra("video", adapter.sections.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).path);

                    mContext.startActivity(intent);
                    // The cast requires mContext to be an Activity; WsappVideoGalleryFragment
                    // passes getActivity(). The ad is requested after the player launch has been
                    // started.
                    AdManager.getInstance().showFullAds((Activity) adapter.mContext, false);

                } else {

                    // performClick toggles the checkbox as if it had been tapped. The new checked
                    // state is then copied into the item, so later binds show the same state.
                    checkbox.performClick();
                    adapter.sections.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).selected = checkbox.isChecked();

                }
            }
        }


    }

}
