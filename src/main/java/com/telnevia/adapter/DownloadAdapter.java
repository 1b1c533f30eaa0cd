/*
 * Feeds a RecyclerView with downloaded files, each row showing a name, size, modification time and
 * an icon or thumbnail chosen from the path's suffix. updateItems installs the list and, for users
 * without a subscription who are online, inserts placeholder entries at fixed indices that render
 * as banner ads. getItemViewType and onBindViewHolder recompute those indices from the position
 * alone. A static flag on DownloadFragment switches rows between selection mode, with a visible
 * checkbox, and open mode, which launches AlertActivity with the path. setSelectedNames supplies
 * the names whose checkboxes are ticked.
 */
package com.telnevia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.ads.AdManager;
import app.promo2.AppSettings;

import com.telnevia.activity.AlertActivity;
import com.telnevia.fragment.DownloadFragment;
import com.telnevia.pojo.MediaData;
import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import app.util.AppUtils;
import app.download.adapter.DownloadCheckChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DownloadAdapter extends RecyclerView.Adapter {

    public Activity mActivity;
    public List<MediaData> mediaItems;
    /**
     * Compared against each item's mName at bind time; starts empty so binding works before
     * setSelectedNames is called.
     */
    public List<String> selectedNames = new ArrayList<>();
    /**
     * Returned by getItemViewType; onCreateViewHolder inflates one layout for both types, so
     * onBindViewHolder does the switching.
     */
    public int TYPE_FILE = 1;
    public int TYPE_ADS = 2;
    /**
     * Holds one "ads" entry per placeholder that updateItems inserted, and only its emptiness is
     * read. It stays null until updateItems runs, so that call must precede any bind or view-type
     * query.
     */
    public ArrayList<String> adMarkers;

    public DownloadAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView filename;
        public TextView filedate;
        public TextView fileSize;

        public RelativeLayout parent;

        public ImageView fileImage;

        public RelativeLayout rl;

        public CardView cardView;

        public LinearLayout ads_layout;

        public CheckBox checkBox;

        public ViewHolder(View v, DownloadAdapter adapter) {
            super(v);
            // Fills the public fields through the generated
            // DownloadAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, v);
        }

        /**
         * Starts AlertActivity from the clicked view's context, passing the path under the
         * "filepath" extra.
         */
        public static void openAlertActivity(String path, View v) {
            Intent alertIntent = new Intent(v.getContext(), AlertActivity.class);
            alertIntent.putExtra("filepath", path);
            v.getContext().startActivity(alertIntent);
        }


        public void bindCheckBoxListener(View view) {
            // In selection mode this runs on each row click rather than at bind time, so the
            // checkbox has no change listener until its row is clicked once.
            checkBox.setOnCheckedChangeListener(new DownloadCheckChangeListener(this));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: file rows and ad rows share apk_file_list, which contains both the
        // file card and the ads container.
        View viewHolder = AppUtils.inflateView(parent, R.layout.apk_file_list, parent, false);
        return new ViewHolder(viewHolder, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        int viewType = TYPE_FILE;

        // Ad rows exist only for unsubscribed users once at least one placeholder has been
        // inserted. The index test matches updateItems and getItemViewType: index 2, then
        // multiples of 9 above 9, so 18, 27, 36; indices 0 and 9 are excluded.
        if (!AppSettings.isAnySubscribed(mActivity) && !adMarkers.isEmpty()) {
            viewType = position == 2 || (position % 9 == 0 && position > 9) ? TYPE_ADS : TYPE_FILE;
        }

        if(viewType == TYPE_FILE) {

            String path = mediaItems.get(position).mediaUrl;
            String downFileName = mediaItems.get(position).mName;

            System.out.println("DownloadAdapter.onBindViewHolder listSize" + mediaItems.size() + path);
            AppUtils.printTwoStrings("DownloadAdapter.onBindViewHolder", path, System.out);

            // The flag is read at bind time, so switching modes only shows after the rows are
            // rebound.
            if (DownloadFragment.pendingRefresh) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.parent.setOnClickListener((v) -> {
                    viewHolder.bindCheckBoxListener(v);
                });

            } else {

                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.parent.setOnClickListener((v) -> {
                    ViewHolder.openAlertActivity(path, v);
                });
            }

            // Both checked states are set explicitly because a recycled holder may still be ticked
            // from another row.
            if (selectedNames.contains(downFileName)) {
                System.out.println("DownloadAdapter.onBindViewHolder selectedList" + selectedNames);

                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }

            // The File is used only for the last-modified text; the size helper takes the raw
            // path.
            File file = new File(path);

            // Suffixes here are matched case-sensitively at the end, so only the listed spellings
            // qualify; "photo.Png" reaches the final else branch.
            if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".JPG") || path.endsWith(".JPEG") || path.endsWith(".jpeg") || path.endsWith(".webp")) {


                // Picasso decodes the image at 50x50 pixels and shows the jpg drawable if loading
                // fails.
                Picasso.get().load(new File(mediaItems.get(position).mediaUrl)).resize(50, 50).error(R.drawable.jpg)
                        .into(viewHolder.fileImage);

                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder images").append(mediaItems.get(position).mediaUrl).append(" "), System.out);

                AppUtils.setFileSizeText(path, viewHolder.fileSize);
                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                viewHolder.filename.setText(mediaItems.get(position).mName);

            } else if (path.contains(".3gp") || path.contains(".mpg") || path.contains(".mpeg") || path.contains(".mpe")
                    || path.contains(".mp4") || path.contains(".avi") || path.contains(".mkv") || path.contains(".gif") || path.contains(".mp4.temp")) {


                // Video suffixes use contains, so a match anywhere in the path counts, for example
                // "clip.mp4.temp". This branch precedes the audio and document ones, so branch
                // order settles overlaps. GIFs also load through Glide here.
                RequestBuilder requestBuilder = Glide.with(mActivity).load(new File(mediaItems.get(position).mediaUrl));
                // Glide first shows a copy at half the target size while the full frame loads, and
                // falls back to the mp4 drawable on error.
                requestBuilder.thumbnail(0.5f);

                ((RequestBuilder) requestBuilder.error(R.drawable.mp4)).into(viewHolder.fileImage);

                viewHolder.filename.setText(mediaItems.get(position).mName);
                AppUtils.setFileSizeText(path, viewHolder.fileSize);
                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder videos").append(mediaItems.get(position).mediaUrl).append(" "), System.out);


            } else if (path.endsWith(".mp3") || path.contains(".wav") || path.contains(".raw") || path.contains(".m4a")) {
                viewHolder.filename.setText(mediaItems.get(position).mName);
                // Audio gets a fixed icon; nothing is decoded from the file.
                viewHolder.fileImage.setImageResource(R.drawable.mp3);

                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                AppUtils.setFileSizeText(path, viewHolder.fileSize);

            } else if (path.endsWith(".apk") || path.endsWith(".apk.temp") || path.endsWith(".xapk")) {
                PackageManager pm = mActivity.getPackageManager();
                // The archive is parsed from the path; a null result means it could not be read
                // and selects the generic branch below.
                final PackageInfo packageInfo = pm.getPackageArchiveInfo(mediaItems.get(position).mediaUrl, 0);

                System.out.println("DownloadAdapter.onBindViewHolder path" + path + " " + packageInfo);
                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder apk").append(mediaItems.get(position).mediaUrl).append(" "), System.out);

                if (packageInfo != null) {
                    final ApplicationInfo appInfo = packageInfo.applicationInfo;
                    // Pointing both source paths at the archive lets loadIcon and loadLabel read
                    // resources from the uninstalled file.
                    appInfo.sourceDir = path;
                    appInfo.publicSourceDir = path;
                    final Drawable icon = appInfo.loadIcon(pm);
                    final String appName = packageInfo.applicationInfo.loadLabel(pm).toString();

                    viewHolder.fileImage.setImageDrawable(icon);

                    AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                    // The shown name is the app label plus ".apk", so a label "Notes" displays as
                    // "Notes.apk" whatever the file is called.
                    viewHolder.filename.setText(appName + ".apk");
                    AppUtils.setFileSizeText(path, viewHolder.fileSize);


                } else {
                    // Unparseable archives keep the stored name and a generic apk icon.
                    viewHolder.fileImage.setImageResource(R.drawable.apk);
                    AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                    viewHolder.filename.setText(mediaItems.get(position).mName);
                    AppUtils.setFileSizeText(path, viewHolder.fileSize);

                }

            } else if (path.endsWith(".pdf") || path.endsWith(".pdf.temp")) {

                AppUtils.setFileSizeText(path, viewHolder.fileSize);
                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                viewHolder.filename.setText(mediaItems.get(position).mName);
                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder pdf").append(mediaItems.get(position).mediaUrl).append(" "), System.out);

                viewHolder.fileImage.setImageResource(R.drawable.pdf);


            } else if (path.endsWith(".xls") || path.endsWith(".xlsx") || path.endsWith(".xlsb") || path.endsWith(".xls.temp")) {

                AppUtils.setFileSizeText(path, viewHolder.fileSize);
                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                viewHolder.filename.setText(mediaItems.get(position).mName);
                viewHolder.fileImage.setImageResource(R.drawable.xls);


                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder excel").append(mediaItems.get(position).mediaUrl).append(" "), System.out);
            } else if (path.endsWith(".csv") || path.endsWith(".csv.temp")) {

                AppUtils.setFileSizeText(path, viewHolder.fileSize);
                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                viewHolder.filename.setText(mediaItems.get(position).mName);
                viewHolder.fileImage.setImageResource(R.drawable.csv);


                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder csv").append(mediaItems.get(position).mediaUrl).append(" "), System.out);


            } else if (path.endsWith(".zip")) {


                AppUtils.setFileSizeText(path, viewHolder.fileSize);
                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                viewHolder.filename.setText(mediaItems.get(position).mName);
                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder zip").append(mediaItems.get(position).mediaUrl).append(" "), System.out);

                viewHolder.fileImage.setImageResource(R.drawable.zip);

            } else if (path.endsWith(".rar")) {

                AppUtils.setFileSizeText(path, viewHolder.fileSize);
                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                viewHolder.filename.setText(mediaItems.get(position).mName);

                viewHolder.fileImage.setImageResource(R.drawable.rar);

                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder rar").append(mediaItems.get(position).mediaUrl).append(" "), System.out);

            } else if (path.endsWith(".ppt") || path.endsWith(".pptx")) {

                AppUtils.setFileSizeText(path, viewHolder.fileSize);
                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                viewHolder.filename.setText(mediaItems.get(position).mName);

                viewHolder.fileImage.setImageResource(R.drawable.ppt);
                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder ppt").append(mediaItems.get(position).mediaUrl).append(" "), System.out);


            } else if (path.endsWith(".txt")) {

                AppUtils.setFileSizeText(path, viewHolder.fileSize);
                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                viewHolder.filename.setText(mediaItems.get(position).mName);

                viewHolder.fileImage.setImageResource(R.drawable.txt);

                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder ppt").append(mediaItems.get(position).mediaUrl).append(" "), System.out);
            } else if (path.endsWith(".doc") || path.endsWith(".docx")) {

                AppUtils.setFileSizeText(path, viewHolder.fileSize);
                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                viewHolder.filename.setText(mediaItems.get(position).mName);

                viewHolder.fileImage.setImageResource(R.drawable.doc);

                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder ppt").append(mediaItems.get(position).mediaUrl).append(" "), System.out);

            } else {
                AppUtils.setFileSizeText(path, viewHolder.fileSize);
                AppUtils.setLastModifiedText(file, this, viewHolder.filedate);
                viewHolder.filename.setText(mediaItems.get(position).mName);
                // Any suffix not listed above is shown with the doc icon.
                viewHolder.fileImage.setImageResource(R.drawable.doc);

                AppUtils.printListSize(mediaItems, new StringBuilder("DownloadAdapter.onBindViewHolder Document").append(mediaItems.get(position).mediaUrl).append(" "), System.out);

            }

        }else{

            // Ad rows hide the file parts and reveal the ads container in the same layout.
            viewHolder.rl.setVisibility(View.GONE);
            viewHolder.cardView.setVisibility(View.GONE);
            viewHolder.ads_layout.setVisibility(View.VISIBLE);
            // Clearing first keeps exactly one banner in a holder that is rebound as an ad row
            // more than once.
            viewHolder.ads_layout.removeAllViews();
            viewHolder.ads_layout.addView(AdManager.getInstance().getBannerView(mActivity));


        }

    }


    @Override
    public int getItemCount() {
        // The count includes placeholder entries, and is 0 until updateItems has set a list.
        return mediaItems != null ? (mediaItems.size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Must give the same answer as the test in onBindViewHolder for each position, or a row
        // would be bound as the other type.
        int viewType = TYPE_FILE;
        if (!AppSettings.isAnySubscribed(mActivity) && !adMarkers.isEmpty()) {
            viewType = (position == 2 || (position % 9 == 0 && position > 9) ? TYPE_ADS : TYPE_FILE);

        }
        return viewType;

    }

    public final String formatDate(long time) {

        // A new formatter is built per call, giving 24-hour time followed by month/day/four-digit
        // year in the default locale.
        String date = new SimpleDateFormat("HH:mm MM/dd/yyyy", Locale.getDefault()).format(new java.util.Date(time));
        return date;
    }

    public void updateItems(List<MediaData> media) {
        mediaItems = media;
        // adMarkers is rebuilt on each call so an earlier list's placeholders are not counted.
        // mediaItems refers to the caller's list itself, so the insertions below change that list.
        adMarkers = new ArrayList<>();
        if (!AppSettings.isAnySubscribed(mActivity) && app.downloader.AppUtils.isNetworkConnected(mActivity)) {
            // The bound is read from the growing list on each pass. With 20 files, a placeholder
            // goes in at 2 (size 21), then at 18 (size 22), and the loop stops before 27.
            for (int i = 0; i < mediaItems.size(); i++) {
                if (i == 2 || (i % 9 == 0 && i > 9)) {

                    // Placeholder entry at a position where an ad row is shown
                    MediaData data = new MediaData();
                    data.mName = "demo";
                    data.key = 0;
                    data.title = "demo";
                    data.mediaUrl = "demo";
                    // Inserting at i pushes the real item at i one place right, so the placeholder
                    // sits exactly at the index that the binding test marks as an ad.
                    mediaItems.add(i, data);
                    adMarkers.add("ads");
                }
            }

        }
        // Placeholders shift every later index, so the whole list is redrawn rather than single
        // rows.
        notifyDataSetChanged();
    }

    public void setSelectedNames(List<String> mSelectedNames) {
        // The caller's list is stored as given, so later changes to it show up on the next bind;
        // every row is redrawn to refresh its checkbox.
        selectedNames = mSelectedNames;
        notifyDataSetChanged();
    }


}
