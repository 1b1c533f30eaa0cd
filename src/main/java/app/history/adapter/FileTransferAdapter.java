/*
 * Shows a list of TransferFile entries as RecyclerView rows, each with a name, transfer text,
 * progress bar, type-dependent icon and action button. onBindViewHolder reads each entry's
 * selected, isCanceled and mediaType fields to choose the icon source (package manager,
 * ThumbnailTask or IconLoadTask) and the row's colors and button state. CancelClickListener writes
 * isCanceled and applies the same disabled look directly to the holder. Row taps go from each
 * holder to the ProgressListener with the adapter position. Image loads run on ImageAsyncTask's
 * thread pool, while mediaType 3 rows first query the media store for an album art path on the
 * binding thread.
 */
package app.history.adapter;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;

import app.thumb.loader.IconLoadTask;
import app.thumb.loader.ImageAsyncTask;
import app.thumb.loader.ThumbnailTask;
import app.filebrowser.util.FileUtils;
import app.share.listener.ProgressListener;
import app.share.model.TransferFile;

import java.io.File;
import java.util.List;

/** An adapter for a number of files to be transfered. */
public class FileTransferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The list of file transfers, displayed by this adapter.*/
    public List<TransferFile> files;

    /**
     * Used for resources, the package manager and the content resolver. mediaType 2 rows cast it
     * to Activity, so the adapter must be built with an Activity context if such rows can appear.
     */
    public final Context mContext;

    /** Indicates whether installed app mode is on. */
    public final boolean installedMode;

    public final LayoutInflater mLayoutInflater;

    public boolean selectionEnabled = true;

    /** Listener for list item clicks. */
    public ProgressListener listener;

    /** Creates a new adapter to be used with file transfers. */
    public FileTransferAdapter(Context context, List<TransferFile> files, boolean installedMode,ProgressListener listener) {
        this.files = files;
        mContext = context;
        this.installedMode = installedMode;
        mLayoutInflater = LayoutInflater.from(context);
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_file_transfer_row,null);
        return new FileTransferViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FileTransferViewHolder viewHolder = (FileTransferViewHolder) holder;
        TransferFile fileItem = files.get(position);
        // Hidden on every bind, whatever state the recycled holder had.
        viewHolder.checkFrame.setVisibility(View.GONE);

        // Selected entries hide the progress bar and show only the size. All other entries show
        // the progress bar and the transfer text.
        int visibility = fileItem.selected ? View.GONE : View.VISIBLE;
        viewHolder.progressBar.setVisibility(visibility);

        String transferInfo = fileItem.filePath;

        // With no filePath the text falls back to zero progress over the total size. For example,
        // a fileSize of 2048 gives "0 KB / " followed by formatSize(2048).
        if (transferInfo == null) {
            transferInfo = "0 KB / " + FileUtils.formatSize(files.get(position).fileSize);
        }

        int progressPercent =  fileItem.progressPercent;

        // Negative progress such as -1 is shown as 0; larger values are passed to the progress bar
        // unchanged.
        if(progressPercent < 0) {
            progressPercent = 0;
        }
        viewHolder.progressBar.setProgress(progressPercent);

        if(!fileItem.selected){
            viewHolder.transferInfoView.setText(transferInfo);
        } else {
            viewHolder.transferInfoView.setText(FileUtils.formatSize(files.get(position).fileSize));
        }

        // The row's title is taken from the checksum field.
        viewHolder.nameView.setText(fileItem.checksum);

        // Stays -1 unless the app icon lookup fails.
        int iconResId = -1;
        if (fileItem.mediaType == 4) {
            try {
                System.out.println("FileTransferAdapter.getView " + fileItem.packageName);

                // In installed mode the icon comes from the installed package by name. Otherwise
                // it comes from the archive at thumbnailPath, whose sourceDir and publicSourceDir
                // must point at that file so getApplicationIcon can read the archive's resources.
                if (installedMode) {
                    Drawable icon = null;
                    icon = mContext.getPackageManager().getApplicationIcon(fileItem.packageName);
                    viewHolder.image.setImageDrawable(icon);

                } else {
                    PackageInfo packageInfo = mContext.getPackageManager().getPackageArchiveInfo(fileItem.thumbnailPath,0);
                    packageInfo.applicationInfo.sourceDir = fileItem.thumbnailPath;
                    packageInfo.applicationInfo.publicSourceDir = fileItem.thumbnailPath;

                    Drawable icon_drawable = mContext.getPackageManager().getApplicationIcon(packageInfo.applicationInfo);

                    viewHolder.image.setImageDrawable(icon_drawable);
                }
            } catch (Exception e) {
                // Any failure lands here, including a missing package or an unreadable archive
                // whose null PackageInfo throws on the line above, and the row falls back to the
                // generic app icon.
                iconResId = R.drawable.fmanager_ic_cat_app;
                viewHolder.image.setImageResource(iconResId);
            }
        }else if(fileItem.mediaType == 2){
            // mediaType 2 rows start a ThumbnailTask sized to fm_list_img_height only when a
            // thumbnail path exists; without a path no load is started.
            final int height = (int) mContext.getResources().getDimension(R.dimen.fm_list_img_height);
            ThumbnailTask task = null;
            if (fileItem.thumbnailPath != null) {
                task = new ThumbnailTask((Activity) mContext, viewHolder.image, false, height, position);
                task.executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, fileItem.thumbnailPath);
            }
        }else if(fileItem.mediaType == 3){
            final int pictureFrameWidth = (int) mContext.getResources().getDimension(R.dimen.fm_list_img_height);
            if (fileItem.thumbnailPath != null) {
                IconLoadTask iconTask = new IconLoadTask(mContext, viewHolder.image, pictureFrameWidth, FileUtils.getPlaceholder(fileItem.mediaType));
                // getMusicAlbumArtString runs two content queries on the calling thread. Its empty
                // or null result is passed to the loader as is, with the type's placeholder.
                iconTask.executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, getMusicAlbumArtString(new File(fileItem.thumbnailPath)));
            }
        }else {
            // All remaining types use a fixed size of 120 and the type's placeholder, and
            // thumbnailPath is passed even when it is null.
            int w = 120;
            IconLoadTask task = new IconLoadTask(mContext, viewHolder.image, w, FileUtils.getPlaceholder(fileItem.mediaType));
            task.executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, files.get(position).thumbnailPath);
        }

        // set up the action button
        if (!fileItem.selected) {

            // Unselected rows are labelled Cancel. A live transfer gets colors reset to normal and
            // a clickable button, while a canceled one gets the disabled look that
            // CancelClickListener also applies.
            viewHolder.actionButton.setText(mContext.getString(R.string.action_cancel));
            if (!fileItem.isCanceled) {
                viewHolder.actionButton.setClickable(true);
                viewHolder.actionButton.setVisibility(View.VISIBLE);
                viewHolder.nameView.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                viewHolder.transferInfoView.setTextColor(ContextCompat.getColor(mContext, R.color.fm_maintext_color));
                // A new listener on each bind ties the button to this entry, so a recycled holder
                // cannot cancel the entry it showed before.
                viewHolder.actionButton.setOnClickListener(new CancelClickListener(this, fileItem, viewHolder));
            } else {
                viewHolder.actionButton.setClickable(false);
                viewHolder.actionButton.setVisibility(View.INVISIBLE);
                viewHolder.actionButton.setOnClickListener(null);
                viewHolder.nameView.setTextColor(ContextCompat.getColor(mContext, R.color.disable_black));
                viewHolder.transferInfoView.setTextColor(ContextCompat.getColor(mContext, R.color.disable_fm_maintext_color));
            }
        } else {
            // Selected rows outside installed mode get a visible, non-clickable button with no
            // listener. Its label depends on type: mediaType 4 first checks whether the package is
            // installed, 2 and 3 read Play, and the rest read Open.
            if (!installedMode) {
                viewHolder.actionButton.setClickable(false);
                viewHolder.actionButton.setVisibility(View.VISIBLE);
                viewHolder.actionButton.setOnClickListener(null);
                viewHolder.nameView.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                viewHolder.transferInfoView.setTextColor(ContextCompat.getColor(mContext, R.color.fm_maintext_color));
                // if package not installed, show install option, else show open
                if (fileItem.mediaType == 4) {
                    String pckId = fileItem.packageName;
                    boolean isInstalled = true;
                    try {
                        // Only whether this throws matters; the returned info is not read.
                        PackageInfo info = mContext.getPackageManager().getPackageInfo(pckId, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        isInstalled = false;
                    }
                    if (!isInstalled) {
                        viewHolder.actionButton.setText(mContext.getString(R.string.option_install));
                        viewHolder.actionButton.setVisibility(View.GONE);
                        // Returning here skips the final line of the method, but the button has
                        // already been hidden just above.
                        return;
                    }
                }
                if (fileItem.mediaType == 2 || fileItem.mediaType == 3) {
                    viewHolder.actionButton.setText(mContext.getString(R.string.option_play));
                } else {
                    viewHolder.actionButton.setText(mContext.getString(R.string.option_open));
                }
            } else {

                // In installed mode the button is emptied, hidden and detached, and the texts keep
                // their normal colors.
                viewHolder.actionButton.setText("");
                viewHolder.actionButton.setClickable(false);
                viewHolder.actionButton.setVisibility(View.GONE);
                viewHolder.actionButton.setOnClickListener(null);
                viewHolder.nameView.setTextColor(ContextCompat.getColor(mContext,android.R.color.black));
                viewHolder.transferInfoView.setTextColor(ContextCompat.getColor(mContext, R.color.fm_maintext_color));

            }
        }
        // This runs last, so every row that reaches it ends with the action button GONE, whatever
        // the branches above chose.
        viewHolder.actionButton.setVisibility(View.GONE);
    }

    /** Looks up the album art path of a music file in the media store; empty if the file is not found there,
     * null if its album has no art. */
    private String getMusicAlbumArtString(File file) {
        Context context = mContext;
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"album_id"};
        String absolutePath = file.getAbsolutePath();
        String selection = "is_music=1 AND _data = ?";
        // The first query matches the file's absolute path among media store entries flagged
        // is_music to get its album_id. That cursor is closed before the second query reads
        // album_art for that id from the albums table.
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, new String[]{absolutePath}, null);
        String albumArt;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"));
            cursor.close();
            Cursor artCursor = mContext.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                    new String[]{"album_art"}, "_id=?", new String[]{Long.toString(albumId)}, null);
            if (artCursor != null) {
                // An album id with no row in the albums table also yields null.
                albumArt = artCursor.moveToFirst() ? artCursor.getString(0) : null;
                artCursor.close();
            } else {
                albumArt = null;
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // When no audio entry matches, or the cursor is null, the result is the empty string
            // rather than null.
            albumArt = "";
        }
        return albumArt;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return files != null ? files.size() : 0;
    }

    public static class FileTransferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * May be null, in which case row taps are ignored.
         */
        public ProgressListener clickListener;
        /** The image view showing the file category. */
        public ImageView image;

        /** The text view showing the media name. */
        public TextView nameView;

        /** The text view showing transfer information. */
        public TextView transferInfoView;

        /** The progress bar depicting this file's progress. */
        public ProgressBar progressBar;

        /**
         * A TextView that serves as the row's action button.
         */
        public TextView actionButton;
        /** The check mark frame. */
        public FrameLayout checkFrame;

        public FileTransferViewHolder(View view,ProgressListener listener){
            super(view);
            this.image = view.findViewById(R.id.img_category);
            this.nameView = view.findViewById(R.id.txt_medianame);
            this.transferInfoView = view.findViewById(R.id.txt_transfer);
            this.progressBar = view.findViewById(R.id.progress_transfer);
            this.actionButton = view.findViewById(R.id.btn_action);
            this.checkFrame = view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            clickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(null != clickListener){
              // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or the
              // adapter is updating, and that value is passed on as is.
              clickListener.onProgress(getAdapterPosition());
            }
        }
    }
}
