/*
 * Shows media in dated sections of a sectioned RecyclerView, one section per key of galleryMap. A
 * header shows the day of its section's first item, an item shows a video frame behind a
 * Picasso-loaded image plus a checkbox, and a footer carries no data. Each view holder handles its
 * own clicks. Outside selection mode a click opens GalleryStoryCaseActivity for the tapped item;
 * in selection mode it toggles the checkbox and writes the result back to the item. Checkbox
 * visibility is set only at bind time, so callers must rebind after changing selectionMode.
 */
package app.story.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ui.WsappGalleryFragment;
import app.util.AppUtils;

import app.media2.MediaLoader;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;
import com.telnevia.whatsappstatus.helper.MediaData;
import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class GalleryStoryAdapter extends SectionedRecyclerViewAdapter {

    public Context mContext;
    public boolean selectionMode;
    /**
     * Keys are section indexes, and every lookup uses the section index as the key, so keys must
     * run from 0 to size minus 1 with no gaps.
     */
    public HashMap<Integer, List<MediaData>> galleryMap;

    public GalleryStoryAdapter(HashMap<Integer,List<MediaData>> items, Context context, WsappGalleryFragment that) {
        this.galleryMap = items;
        this.mContext = context;
        System.out.println("my own gallery item "+ galleryMap.size());
    }

    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int sectionIndex) {
        GalleryViewHolder viewHolder = (GalleryViewHolder) holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layout;
        // -2: section header, -1: gallery item, anything else: footer
        switch (i) {
            case -2:
                layout = R.layout.db_item_header;
                break;
            case -1:
                layout = R.layout.own_gallary_items;
                break;
            default:
                layout = R.layout.list_item_footer;
                break;
        }
        return new GalleryViewHolder(AppUtils.inflateView(viewGroup,layout,viewGroup,false),this,i);
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int sectionIndex, boolean collapsed) {
        GalleryViewHolder viewHolder = (GalleryViewHolder) holder;
        // This reads item 0, so every section needs at least one item.
        viewHolder.title.setText(MediaLoader.formatDay(this.galleryMap.get(sectionIndex).get(0).date));
    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int sectionIndex, int childIndex, int relativePosition) {
        final GalleryViewHolder viewHolder = (GalleryViewHolder) holder;
        // The frame is built on the calling thread and set as the background, so it shows behind
        // the image that Picasso then loads from the same path, cropped to fit.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(this.galleryMap.get(sectionIndex).get(childIndex).path, MediaStore.Images.Thumbnails.MINI_KIND);
        RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(),thumb);
        roundDrawable.setCircular(false);
        viewHolder.image.setBackgroundDrawable(roundDrawable);
        Picasso.get().load(new File(this.galleryMap.get(sectionIndex).get(childIndex).path)).fit().centerCrop().into(viewHolder.image);
        System.out.println("my data is here dqgasdG "+ galleryMap.size());
        // The checked state comes from the item, not the holder, so a recycled view shows the
        // state of the item it now holds.
        viewHolder.checkbox.setChecked(this.galleryMap.get(sectionIndex).get(childIndex).isSelected());
        if (!this.selectionMode) {
            viewHolder.checkbox.setVisibility(View.GONE);
        } else {
            viewHolder.checkbox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getSectionCount() {
        return this.galleryMap.size();
    }

    @Override
    public int getItemCount(int section) {
        return this.galleryMap.get(Integer.valueOf(section)).size();
    }


    static class GalleryViewHolder extends SectionedViewHolder implements View.OnClickListener {


        public final ImageView image;
        public final CheckBox checkbox;
        public final GalleryStoryAdapter adapter;
        public final TextView title;

        public GalleryViewHolder(View v, GalleryStoryAdapter adapter, int type) {
            super(v);
            // All three lookups run for every layout type; the binds touch title only on headers,
            // and image and checkbox only on items.
            this.title = v.findViewById(R.id.title);
            image =  v.findViewById(R.id.galleryImage);
            checkbox =  v.findViewById(R.id.checkbox);
            this.adapter = adapter;
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Headers and footers ignore clicks; getRelativePosition gives the section and index
            // used to find the tapped item in galleryMap.
            if (!isHeader()) {
                if (!isFooter()) {
                    if (!this.adapter.selectionMode) {
                        System.out.println("my gallery pos in story view adapter "+getRelativePosition().relativePos());
                            // The item is passed whole, along with its section, its index, and its
                            // path both as a Uri and as a plain string, each under a separate key.
                            adapter.mContext.startActivity(new Intent(adapter.mContext, GalleryStoryCaseActivity.class)
                                    .putExtra("_selected_image_path_", adapter.galleryMap.get(getRelativePosition().section()).get(getRelativePosition().relativePos()))
                                    .putExtra("section", getRelativePosition().section()).putExtra("relativepos", getRelativePosition().relativePos())
                                    .putExtra("imageuri_new", Uri.parse(adapter.galleryMap.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).path))
                                    .putExtra("imageuri", adapter.galleryMap.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).path));
                    } else {
                        // performClick toggles the checkbox first, so the value copied into
                        // selected is the new state.
                        this.checkbox.performClick();
                         adapter.galleryMap.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).selected = this.checkbox.isChecked();
                    }
                }
            }
        }
    }
}
