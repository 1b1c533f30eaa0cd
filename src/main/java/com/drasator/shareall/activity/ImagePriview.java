/*
 * Shows one image file full-screen in a zoomable view, with back, share and delete controls.
 * onCreate reads the file path and a video-gallery flag from the launching intent, titles the
 * header with the file name, loads the file through Picasso, and wires the three buttons to
 * listener objects built with this activity. Deletion goes through promptDelete or
 * showDeleteDialog, which asks for confirmation before handing the path to a confirm listener.
 * shareImage is a static helper that any activity can call with a URI.
 */
package com.drasator.shareall.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import app.share.handlers.BaseActivity;
import app.ui.listeners.ImagePreviewCancelListener;
import app.ui.listeners.ImagePreviewCloseListener;
import app.ui.listeners.ImagePreviewDeleteConfirmListener;
import app.ui.listeners.ImagePreviewPathListener;
import app.ui.listeners.ImagePreviewShareListener;

import java.io.File;
import java.text.SimpleDateFormat;

public class ImagePriview extends BaseActivity {

    /**
     * Looked up in onCreate after setContentView, so they are null before that runs.
     */
    public ImageView backButton, share, delete;
    /**
     * Path of the displayed file, read from the "fileuri" extra; it stays null when there is no
     * launching intent, and then no button listeners are attached.
     */
    public String filePath;
    /**
     * Set from the "boolean_videogallery" extra; when true the delete option is hidden.
     */
    public boolean isVideoGallery = false;
    public TextView headerText;
    public XuanImageView image;
    public RelativeLayout del_option;
    public LinearLayout relative_ads_background;

    static {
        new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    }

    /**
     * Static accessor that returns whatever path onCreate stored, which may be null.
     */
    public static String getFilePath(ImagePriview imagePriview) {

        return imagePriview.filePath;
    }

    /**
     * Builds a two-button confirmation dialog. Only the positive button receives the path, through
     * ImagePreviewDeleteConfirmListener, so the path reaches the delete handler only after the
     * user says yes.
     */
    public final void showDeleteDialog(final String path) {
        AlertDialog.Builder createOkCancelDialogBuilder = new AlertDialog.Builder(this);
        String title = getResources().getString(R.string.delete_image);
        createOkCancelDialogBuilder.setTitle(title);
        String message = getResources().getString(R.string.photo_delete_msg);
        createOkCancelDialogBuilder.setMessage(message);
        createOkCancelDialogBuilder.setPositiveButton(getResources().getString(R.string.yes), new ImagePreviewDeleteConfirmListener(this, path));
        createOkCancelDialogBuilder.setNegativeButton(getResources().getString(android.R.string.no), new ImagePreviewCancelListener(this));
        createOkCancelDialogBuilder.create().show();
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_priview);
        headerText = (TextView) findViewById(R.id.text_header);
        this.image = (XuanImageView) findViewById(R.id.image);
        del_option = (RelativeLayout) findViewById(R.id.del_option);
        delete = (ImageView) findViewById(R.id.delete);
        share = (ImageView) findViewById(R.id.share);
        relative_ads_background = (LinearLayout) findViewById(R.id.relative_ads_background);

        XuanImageView imageView = new XuanImageView(this, null, 0);
        imageView.setImageResource(R.id.image);
        image.setDoubleTapScaleRunnableDelay(60000);

        Intent intent = getIntent();
        if (intent != null) {
            // The header shows only the last name segment; for example, a path ending in
            // "/Pictures/a.jpg" shows "a.jpg".
            this.filePath = intent.getStringExtra("fileuri");
            File file = new File(this.filePath);
            headerText.setText(file.getName());
            isVideoGallery = intent.getExtras().getBoolean("boolean_videogallery");

        }
        // Files opened from the video gallery cannot be deleted here
        if (isVideoGallery) {
            del_option.setVisibility(View.GONE);
        } else {
            del_option.setVisibility(View.VISIBLE);

        }


        addBannerAd(relative_ads_background);
        backButton = (ImageView) findViewById(R.id.pri_back);


        // Listeners are attached only when a path exists, so without one the buttons have no click
        // handlers.
        if (filePath != null) {
            Picasso.get().load(new File(filePath)).into(image);
            if (filePath != null) {
              Picasso.get().load(new File(filePath)).into(image);
            }
            backButton.setOnClickListener(new ImagePreviewCloseListener(this));
            share.setOnClickListener(new ImagePreviewShareListener(this));
            delete.setOnClickListener(new ImagePreviewPathListener(this));
        }
    }



    public static void shareImage(Activity activity, Uri uri) {
        Intent sharingIntent = new Intent("android.intent.action.SEND");
        sharingIntent.setType("text/plain");
        String shareBody = "Download this cool app from https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        String sharingSubject = "Share Image";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(sharingIntent, sharingSubject));

    }

    /**
     * Static entry point that opens the confirmation dialog for the given path on that activity.
     */
    public static void promptDelete(ImagePriview imagePriview, String path) {
        imagePriview.showDeleteDialog(path);


    }
}
