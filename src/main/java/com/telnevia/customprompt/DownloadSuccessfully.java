/*
 * A dialog shown after a download finishes, which offers to open the saved file or go back to the
 * list. It reads the file path and a fromVideoPage flag from the intent. Play opens VideoActivity
 * when the flag is 1 and ImagePreview otherwise. Play's image branch and back-to-list both set
 * StoryShowCaseActivity.needsRefresh. The banner and the remove-ads button follow the same
 * subscription and ad checks as the other prompts.
 */
package com.telnevia.customprompt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import app.ads.AdManager;
import app.ads2.AdsHelper;
import app.promo2.AppSettings;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;
import com.telnevia.whatsappstatus.video.VideoActivity;
import com.drasator.shareall.R;

import app.listeners.BaseAlertActivity;

import java.io.File;

public class DownloadSuccessfully extends BaseAlertActivity {
    public String filePath;
    public int fromVideoPage;

    public LinearLayout ads_banner;
    public RelativeLayout play;
    public RelativeLayout removeAds;
    public RelativeLayout back_to_list;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned Unbinder is not kept, so this activity never clears its bound fields.
        ButterKnife.bind(this);

        PreferenceManager.getDefaultSharedPreferences(DownloadSuccessfully.this).edit();

        filePath = getIntent().getStringExtra("_file_path");
        // Any value other than 1, including the default 0, takes the image branch.
        fromVideoPage = getIntent().getIntExtra("fromVideoPage", 0);

        if (!AppSettings.isAnySubscribed(this)) {
            if (AdsHelper.canShowAds(this)) {
                ads_banner.addView(
                        AdManager.getInstance()
                                .getBannerView(this)
                );
            } else {
                ads_banner.setVisibility(View.GONE);
            }
        } else {
            ads_banner.setVisibility(View.GONE);
            removeAds.setVisibility(View.GONE);
        }

        removeAds.setOnClickListener(v -> AdManager.getInstance().showRemoveAds(this));

        play.setOnClickListener(v -> {
            if (fromVideoPage == 1) {
                File file = new File(filePath);
                Intent intent = new Intent(DownloadSuccessfully.this, VideoActivity.class);
                // Uri.parse followed by toString gives back the same absolute path string, for
                // example "/storage/x.mp4".
                intent.putExtra("video", Uri.parse(file.getAbsolutePath()).toString());
                // The time in milliseconds since the epoch, as text, or "0" if the file does not
                // exist.
                intent.putExtra("timedate", String.valueOf(file.getAbsoluteFile().lastModified()));
                intent.putExtra("calling_activity", "DownloadSuccess");
                intent.putExtra("boolean_videogallery", true);
                startActivity(intent);
                finish();
            } else {
                Intent intentImagePreview = new Intent(DownloadSuccessfully.this, ImagePreview.class);
                // ImagePreview reads this as fileuri. No boolean_videogallery extra is sent, so
                // its delete option is shown.
                intentImagePreview.putExtra("fileuri", filePath);
                startActivity(intentImagePreview);
                finish();
                finish();
                StoryShowCaseActivity.needsRefresh = true;
            }
        });

        back_to_list.setOnClickListener(v -> {
            // RESULT_OK is set only here, which tells a caller waiting for a result that the user
            // chose the list.
            setResult(RESULT_OK);
            StoryShowCaseActivity.needsRefresh = true;
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_successfully;
    }
}
