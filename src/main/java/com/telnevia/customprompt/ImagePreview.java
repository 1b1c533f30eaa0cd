/*
 * Shows one image file, given by the fileuri extra, loaded with Picasso into a zoomable view. It
 * offers actions to post the image as a status, share it or delete it. Deleting goes through
 * ChatMessageDeleteActivity with file_type preview, which removes the file and sets the static
 * shouldFinish flag. onResume then sees the flag and closes this screen. The delete option is
 * hidden when the intent marks the image as coming from the video gallery.
 */
package com.telnevia.customprompt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import app.listeners.BaseAlertActivity;
import analytics.util.AnalyticsHelper;

import java.io.File;

public class ImagePreview extends BaseAlertActivity {
    public Unbinder unbinder;
    public String fileUri;
    public RelativeLayout del_option;
    public XuanImageView image;
    public LinearLayout adsbanner;
    public boolean isVideoGallery = false;

    /**
     * Static, so it is shared by every ImagePreview instance. ChatMessageDeleteActivity sets it,
     * and onResume resets it.
     */
    public static boolean shouldFinish;

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        unbinder = ButterKnife.bind(this);

        image.setDoubleTapScaleRunnableDelay(60000);

        Intent intent = getIntent();
        if (intent != null) {
            fileUri = intent.getStringExtra("fileuri");
            // getExtras must be non-null, so the intent needs at least one extra. A missing
            // boolean_videogallery reads as false.
            isVideoGallery = intent.getExtras().getBoolean("boolean_videogallery");
        }

        if (isVideoGallery) {
            del_option.setVisibility(View.GONE);
        } else {
            del_option.setVisibility(View.VISIBLE);
        }

        // A null fileUri leaves the image view empty.
        if (fileUri != null) {
            Picasso.get().load(new File(fileUri)).into(image);
            if (fileUri != null) {
                Picasso.get().load(new File(fileUri)).into(image);
            }
        }

        addBannerAd(adsbanner);
        loadAd();
    }

    public void onSetAsStatus(View view) {
        AnalyticsHelper.logEvent(this,
                "AN_StatsDownloadr_ImgStatusDownloadView_SetStatusPost");
        Intent intent = new Intent(this, PostWA_Status.class);
        // Passes the same path under the key PostWA_Status.filepathKey.
        intent.putExtra(PostWA_Status.filepathKey, fileUri);
        startActivity(intent);
    }

    public void onShareClick(View view) {
        AnalyticsHelper.logEvent(this,
                "AN_StatsDownloadr_ImgStatusDownloadView_Share");
        Bundle params = new Bundle();
        params.putInt("StatusShareImage", view.getId());

        File src = new File(fileUri);
        Uri uri = Uri.fromFile(src);

        // The chooser receives both a text with a store link for this package and the image
        // stream.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/*");
        i.putExtra(Intent.EXTRA_TEXT,
                "Download this cool app from https://play.google" +
                        ".com/store/apps/details?id=" + getPackageName());

        i.setType("image/*");
        i.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(i, "Share..."));
    }

    public void onDelete(View view) {
        AnalyticsHelper.logEvent(this,
                "AN_StatsDownloadr_ImgStatusDownloadView_Delete");

        Bundle params = new Bundle();
        params.putInt("StatusDeleteImage", view.getId());
        String fileuri = fileUri;

        // The path travels in the username extra, because ChatMessageDeleteActivity's preview case
        // reads it from there.
        Intent intent = new Intent(this, ChatMessageDeleteActivity.class);
        intent.putExtra("file_type", "preview");
        intent.putExtra("username", fileuri);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Unbinds before super.onDestroy, the reverse of the order in the prompt activities.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_preview;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (shouldFinish) {
            // Reset before finish, so that a later ImagePreview does not close at once.
            shouldFinish = false;
            finish();
        }
    }
}
