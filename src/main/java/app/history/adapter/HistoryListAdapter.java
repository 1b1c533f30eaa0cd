/*
 * Shows transfer history entries, each a String naming a sent or received file or app, as rows
 * with a name, size, icon and a missing-file marker. onCreateViewHolder inflates a row and creates
 * a HistoryViewHolder that listens for taps. onBindViewHolder hands the holder the entry, whether
 * it is the last row, and its position. The holder parses the entry, starts loading an icon or
 * thumbnail in the background, and on a tap opens the file according to its MIME type.
 */
package app.history.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.ImagePriview;
import com.drasator.shareall.activity.VideoPlayer;

import app.filebrowser.util.FileUtils;
import app.thumb.loader.IconLoadTask;
import app.thumb.loader.ImageAsyncTask;
import app.thumb.loader.ThumbnailTask;

import java.io.File;
import java.util.List;

/**
 * Adapter for the transfer history list.
 */
public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an Activity when thumbnails load, because the thumbnail loader casts it.
     */
    public Context mContext;
    public final List<String> items;

    public HistoryListAdapter(List<String> items, Context mContext) {
        this.mContext = mContext;
        this.items = items;
        Log.d("HistoryListAdapter", "Hello HistoryListAdapter " + items.size());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params of the item layout's root are not applied.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_history_list_item, null);
        return new HistoryViewHolder(mContext, convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
            ((HistoryViewHolder) holder).updateData(items.get(position), position == items.size() - 1, position);
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes when the entry moves.
        return position;
    }

    private static class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set by updateData and read by onClick, so a tap acts on the entry bound most recently.
         */
        public File file;
        public Context mContext;
        public final TextView dateText;
        public final TextView nameText;
        public final TextView statusText;

        public final ImageView iconView;
        public final View divider;
        /**
         * Pixel size passed to both the icon loader and the thumbnail loader.
         */
        public final int iconSize;

        public HistoryViewHolder(Context context, View convertView) {
            super(convertView);
            convertView.setOnClickListener(this);
            mContext = context;
            dateText = (TextView) convertView.findViewById(R.id.tv_last_transfer_date);

            nameText = (TextView) convertView.findViewById(R.id.tv_device_name);
            statusText = (TextView) convertView.findViewById(R.id.iv_file_status);
            iconView = (ImageView) convertView.findViewById(R.id.iv_device_image);
            divider = convertView.findViewById(R.id.view_line);
            iconSize = iconView.getContext().getResources().getDimensionPixelSize(R.dimen.history_list_img_size);
        }

        // Entries are either "/app:name:path:...:size" for apps or "path:size" for files.
        public void updateData(String fileData, boolean toShowDivider, int position) {
            Log.d("HistoryItemViewHolder", "Hello updateData " + fileData);
            String name;
            String size;
            file = null;
            // "/app:Notes:/data/app/n.apk:x:2048" gives name Notes, path /data/app/n.apk and a
            // size taken from the fifth field; the fourth field is not read.
            if (fileData.startsWith("/app:")) {
                String[] s = fileData.split(":");
                name = s[1];
                file = new File(s[2]);
                size = FileUtils.formatSize(Long.parseLong(s[4]));
            } else {
                // "/sdcard/a.jpg:5120" gives the name a.jpg and a formatted 5120; with no ":size"
                // suffix the size is blank, and a path containing ':' is cut at that point.
                String[] s = fileData.split(":");
                file = new File(s[0]);
                name = file.getName();
                size = s.length > 1 ? FileUtils.formatSize(Long.parseLong(s[1])) : "";
            }
            nameText.setText(name);
            dateText.setText(size);

            // The last item hides its divider line.
            divider.setVisibility(!toShowDivider ? View.VISIBLE : View.INVISIBLE);

            // The status text is shown only when the file no longer exists.
            statusText.setVisibility(file.exists() ? View.GONE : View.VISIBLE);

            if (fileData.startsWith("/app:")) {
                // The generic app icon is set first and is replaced only if the app's own icon
                // loads.
                iconView.setImageResource(R.drawable.fmanager_ic_cat_app);
                Drawable icon = IconLoadTask.loadAppIcon(iconView.getContext(), file.getAbsolutePath());
                if (icon != null)
                    iconView.setImageDrawable(icon);
                return;
            }
            int fileType = FileUtils.getMediaType(file);
            // File type 2 gets a thumbnail, all others a type icon.
            if (fileType == 2) {
                // Both loaders run on the shared ImageAsyncTask pool; this branch requires
                // mContext to be an Activity.
                new ThumbnailTask((Activity) mContext, iconView, false, iconSize, position).executeOnExecutor(
                        ImageAsyncTask.THREAD_POOL_EXECUTOR, file.getAbsolutePath());
            } else {
                new IconLoadTask(mContext, iconView, iconSize, FileUtils.getPlaceholder(fileType)).executeOnExecutor(
                        ImageAsyncTask.THREAD_POOL_EXECUTOR, file.getAbsolutePath());
            }

        }

        @Override
        public void onClick(View view) {
            // A missing file gets a toast instead of an attempt to open it.
            if (file != null && !file.exists()) {
                Toast.makeText(view.getContext(), "File not exist", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                String type = FileUtils.getMimeType(file);
                // The MIME type picks the viewer: images and videos open in-app screens, and other
                // files go to FileUtils.openFile; any failure, including a missing type, is only
                // printed.
                if (type.startsWith("image")) {
                    Intent intent = new Intent(view.getContext(), ImagePriview.class);
                    intent.putExtra("fileuri", file.getPath());
                    view.getContext().startActivity(intent);
                } else if (type.startsWith("video")) {
                    view.getContext().startActivity(new Intent(view.getContext(),
                            VideoPlayer.class).putExtra("boolean_videogallery", true).putExtra("timedate", file.lastModified()).putExtra("video", file.getAbsolutePath()));

                } else {
                    FileUtils.openFile(view.getContext(), file.getAbsolutePath(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
