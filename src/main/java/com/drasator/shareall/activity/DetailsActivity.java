/*
 * Activity that shows an image and text details for an app entry, a media entry, or both, taken
 * from the shared AppState. An AppInfo fills the title and size/date text and shows the cached
 * icon or one read from the APK at its path. A MediaInfo picks a loader by its numeric type, sets
 * the title from the file name or hides it, and lists size, path and date. When both are present,
 * the media block runs second and overwrites the image, title and details.
 */
package com.drasator.shareall.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasator.shareall.R;

import app.share.handlers.BaseActivity;
import app.filemanager.fetch.MediaInfo;
import app.backup.AppInfo;
import app.thumb.loader.IconLoadTask;
import app.thumb.loader.ImageAsyncTask;
import app.thumb.loader.ThumbnailTask;
import app.filebrowser.util.AppState;
import app.filebrowser.util.FileUtils;
import app.ui.listeners.DetailsBackListener;

import java.io.File;

public class DetailsActivity extends BaseActivity
{
    public ImageView image;
    public TextView titleView;
    public TextView detailsView;
    public AppInfo appInfo;
    public MediaInfo mediaInfo;
    public RelativeLayout rootLayout;
    public boolean isTextAttached;

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.app_detail);

        // Uses AppState's browser and selection fields, which must be set before this activity
        // starts; a null field skips its whole block.
        AppState state = AppState.instance;
        this.appInfo = state.browser;
        this.mediaInfo = state.selection;

        isTextAttached = getIntent().getBooleanExtra("isTextAttached", false);
        rootLayout = (RelativeLayout)findViewById(R.id.rootlayout);
        image = (ImageView)findViewById(R.id.image);
        titleView = (TextView)findViewById(R.id.txt_title);
        detailsView = (TextView)findViewById(R.id.txt_details);
        rootLayout.setOnClickListener(new DetailsBackListener(this));

        if (appInfo != null)
        {
            // A cached icon is used when present; otherwise the icon is read from the APK file at
            // appInfo.path.
            if (appInfo.icon != null)
                image.setImageBitmap(appInfo.icon);
            else
            {
                try
                {
                    // Uses the installed package's info but points sourceDir and publicSourceDir
                    // at appInfo.path, so getApplicationIcon loads the icon from that file. Any
                    // failure, such as the package not being installed, clears the image instead.
                    PackageInfo pi = getPackageManager().getPackageInfo(appInfo.packageName,
                                                                        PackageManager.GET_PERMISSIONS);
                    pi.applicationInfo.sourceDir = appInfo.path;
                    pi.applicationInfo.publicSourceDir = appInfo.path;
                    ViewGroup.LayoutParams params = image.getLayoutParams();
                    ((LinearLayout.LayoutParams)params).height = 500;
                    image.setPadding(30, 30, 30, 30);
                    Drawable icon = getPackageManager().getApplicationIcon(pi.applicationInfo);
                    image.setImageDrawable(icon);
                }
                catch (Exception e)
                {
                    image.setImageBitmap(null);
                }
            }

            titleView.setText(appInfo.appName);
            File appFile = new File(appInfo.path);
            // Size and last-modified date of the file at appInfo.path.
            detailsView.setText(getString(R.string.size_s, FileUtils.getFileSize(appFile)) + "\n\n"
                                + getString(R.string.date_s, FileUtils.formatDate(appFile.lastModified())) + "\n");
        }

        if (mediaInfo != null)
        {
            int type = mediaInfo.mediaType;
            // Every loader gets the image_detail_height dimension as its target size.
            int dim = getResources().getDimensionPixelSize(R.dimen.image_detail_height);
            switch (type)
            {
                // Type 4 uses the entry's ApplicationInfo icon directly; types 2, 1 and 3 load
                // asynchronously on ImageAsyncTask's thread pool.
                case 4:
                    image.setImageDrawable(getPackageManager().getApplicationIcon(
                            mediaInfo.applicationInfo));
                    break;
                // Type 2 uses ThumbnailTask on mediaPath; types 1 and 3 use IconLoadTask.
                case 2:
                    ThumbnailTask task = new ThumbnailTask(DetailsActivity.this,
                                                           image, false, dim, -1);
                    task.executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR,
                                           mediaInfo.mediaPath);
                    break;
                // Type 1 loads from mediaPath with a transparent placeholder.
                case 1:
                    new IconLoadTask(DetailsActivity.this, image, dim, R.drawable.fm_transparent).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR,
                                                                                                                    mediaInfo.mediaPath);
                    break;
                // Type 3 loads from the cover path rather than the media path, with the type's
                // placeholder while loading.
                case 3:
                    new IconLoadTask(DetailsActivity.this, image, dim,
                                     FileUtils.getPlaceholder(type)).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR,
                                                                                       mediaInfo.mediaCoverPath);
                    break;
                default:
                    // No source path: only the placeholder for this type is shown
                    new IconLoadTask(DetailsActivity.this, image, dim,
                                     FileUtils.getPlaceholder(type)).executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR,
                                                                                       new String[1]);
                    break;
            }
            // The title is the text after the last "/": "/sdcard/a.jpg" gives "a.jpg". With no
            // "/", lastIndexOf returns -1, the start becomes 0 and the whole path is shown.
            if (isTextAttached)
            {
                titleView.setText(mediaInfo.mediaPath.substring(mediaInfo.mediaPath
                                                        .lastIndexOf("/") + 1));
            } else
                titleView.setVisibility(View.GONE);

            TextView textview = detailsView;
            MediaInfo media = mediaInfo;

            StringBuilder sb = new StringBuilder();
            // Builds a File from mediaPath, which must be non-null here even in the default case
            // that loaded no image.
            File f = new File(media.mediaPath);
            String filename = f.getName();
            // The file name goes into the details only when it is not already shown as the title,
            // so it appears once either way.
            if (!isTextAttached)
                sb.append(getString(R.string.title_s, filename)).append(
                        "\n\n");
            sb.append(getString(R.string.size_s, FileUtils.getFileSize(f)))
              .append("\n\n");
            sb.append(getString(R.string.path_s, media.mediaPath)).append(
                    "\n\n");
            sb.append(getString(R.string.date_s,
                                FileUtils.formatDate(f.lastModified())))
              .append("\n");
            textview.setText(sb.toString());
        }
    }
}
