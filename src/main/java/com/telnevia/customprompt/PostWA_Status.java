/*
 * Activity for a prompt that offers to post a media file to WhatsApp as a status. onCreate reads a
 * single path and an optional list of paths from the launching intent. It then either hides the ad
 * banner and the remove-ads option for subscribers, or fills or hides the banner based on ad
 * eligibility. Finally it attaches listeners to the confirm, cancel and remove-ads options.
 * shareFile sends the single path and shareImages sends the first path of a list, each through an
 * ACTION_SEND intent limited to the WhatsApp package, then posts a follow-up task after 800 ms.
 * onDestroy raises a static flag on StoryShowCaseActivity.
 */
package com.telnevia.customprompt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import app.promo2.AppSettings;
import app.ads2.AdsHelper;
import app.ads.AdManager;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;
import com.drasator.shareall.R;

import app.listeners.BaseAlertActivity;
import app.prompt.PostStatusCloseListener;
import app.prompt.PostStatusConfirmListener;
import app.prompt.PostStatusDismissListener;
import app.prompt.PostStatusIdleRunnable;
import app.prompt.PostStatusIdleTask;

import java.io.File;
import java.util.ArrayList;

public class PostWA_Status extends BaseAlertActivity {

    /**
     * Intent extra key of the file path
     */
    public static String filepathKey = "_key_filepath";
    /**
     * Intent extra key of the list of file paths
     */
    public static String filepathVideoKey = "_key_filepath_video";

    /**
     * Path of the file to share
     */
    public String filepath;
    /**
     * Stays null when the intent has no list extra, because getStringArrayListExtra returns null
     * for a missing key.
     */
    public ArrayList<String> filepathList = null;

    /**
     * The Ok option of custom prompt
     */
    public RelativeLayout post_status;

    /**
     * The Cancel option of custom prompt
     */
    public RelativeLayout cancel;

    /**
     * The Remove Ads option of custom prompt
     */
    public RelativeLayout removeAds;

    /**
     * Ad Banner on layout
     */
    public LinearLayout ads_banner;


    @Override
    public int getLayoutId() {
        return R.layout.activity_post_wa__status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the view fields below are used. Until it runs, ads_banner, removeAds,
        // post_status and cancel are still null.
        ButterKnife.bind(this);

        // Either value can be null if the launcher omitted that extra. shareFile and shareImages
        // each depend on one of them.
        filepath = getIntent().getStringExtra(filepathKey);
        filepathList = getIntent().getStringArrayListExtra(filepathVideoKey);


        // Subscribers lose both the banner and the remove-ads option. Non-subscribers keep
        // remove-ads visible even when ads cannot be shown and only the banner is hidden.
        if (AppSettings.isAnySubscribed(this)) {
            ads_banner.setVisibility(View.GONE);
            removeAds.setVisibility(View.GONE);
        } else {
            if (AdsHelper.canShowAds(this)) {
                View banner2 = AdManager.getInstance().getBannerView(this);
                ads_banner.addView(banner2);
            } else {
                ads_banner.setVisibility(View.GONE);

            }
        }

        post_status.setOnClickListener(new PostStatusConfirmListener(this));
        cancel.setOnClickListener(new PostStatusCloseListener(this));
        removeAds.setOnClickListener(new PostStatusDismissListener(this));

    }

    /**
     * Shares the file at filepath to WhatsApp.
     */
    public final void shareFile() {

        Uri uri = null;
        try {
            uri = Uri.parse(filepath);
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(new File(filepath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Limits resolution to WhatsApp. If it is not installed, startActivity throws and the
            // catch below shows a toast instead.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/jpeg");
            // Lets the receiving app read a content URI passed in EXTRA_STREAM.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);

        } catch (Exception e) {
            Toast.makeText(PostWA_Status.this, "No App found to handle action", Toast.LENGTH_SHORT).show();
        }
        try {

            final Handler handler = new Handler();
            // Handler() binds to the calling thread's looper. The task is posted after the share
            // attempt whether or not startActivity succeeded, and runs 800 ms later.
            handler.postDelayed(new PostStatusIdleRunnable(this), 800);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(PostWA_Status.this, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shares the first file of the list to WhatsApp.
     */
    public final void shareImages(ArrayList<String> list) {

        // A null list does nothing. Only list.get(0) is shared, so the list must hold at least one
        // path.
        if (list != null) {
            Log.d("VideoActivity", "Hello onClick  " + list.size());

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            // setType overwrites the previous value, so the intent ends up typed image/jpeg.
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + list.get(0)));
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(shareIntent);
                final Handler handler = new Handler();
                // Posted only if startActivity returned without throwing. When WhatsApp is
                // missing, only the toast appears.
                handler.postDelayed(new PostStatusIdleTask(this), 800);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including the destroy Android performs on a configuration change,
        // so the flag is raised then too.
        StoryShowCaseActivity.promptClosed = true;
    }

    /**
     * Static accessors that take the activity explicitly, used as the way to reach its list and
     * share methods.
     */
    public static ArrayList getFilepathList(PostWA_Status status) {
        return status.filepathList;
    }

    public static void requestShareFile(PostWA_Status status) {
        status.shareFile();
    }

    public static void requestShareImages(PostWA_Status status, ArrayList list) {
        status.shareImages(list);
    }
}
