/*
 * Shows how many received files sit in each of six category folders and opens a browser screen for
 * a tapped category. onCreate counts the entries in each folder, writes them into the count labels
 * and wires the six cards to onClick. onClick sends the category's folder name, label, count and a
 * numeric media type to ReceivedFilesActivityNew with request code 101. When that screen returns,
 * onActivityResult subtracts the returned deleted count from the matching counter and rewrites its
 * label. The media type numbers 1, 2, 3, 4, 11 and 14 must match on both sides, because they are
 * the only link between a returned result and a category.
 */
package com.drasator.shareall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.ads.AdManager;
import app.filebrowser.util.FileUtils;
import app.promo2.AppSettings;
import app.share.handlers.BaseActivity;
import analytics.util.AnalyticsHelper;

import com.app.share.util.Utils;
import com.drasator.shareall.R;

import java.io.File;

/**
 * Acts as the click listener for its own six cards; each card id maps to one folder name, one
 * label and one media type number.
 */
public class ReceivedDataActivity extends BaseActivity implements View.OnClickListener{

    public CardView appsCard, imageCard, audioCard, videoCard, docCard, otherCard;
    public TextView appCountText, imageCountText, musicCountText, videoCountText, docCountText, otherCountText;
    /**
     * Counts start at zero and stay zero for a folder that is missing or cannot be listed;
     * onActivityResult can lower them later.
     */
    public int appCount = 0, imageCount = 0, audioCount = 0, videoCount = 0, docCount = 0, otherCount = 0;
    /**
     * Set only when AnalyticsHelper.enabled is true in onCreate; onClick checks it for null before
     * showing a full-screen ad.
     */
    public AdManager adManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the browser started in onClick with code 101 are handled; a cancelled
        // or non-OK result leaves every count as it was.
        if (requestCode == 101){
            if (resultCode == RESULT_OK){
                // Both extras default to 0, so a missing count subtracts nothing and a missing
                // type matches no branch. Example: with 10 images, a result of type 1 and count 3
                // leaves imageCount at 7 and relabels the photo card.
                int mediaType = data.getIntExtra("mediaType", 0);
                int count = data.getIntExtra("count", 0);

                if (mediaType == 4){
                    appCount = appCount - count;
                    appCountText.setText(getString(R.string.file_count, getString(R.string.file_type_app), appCount));
                }else if (mediaType == 1){
                    imageCount = imageCount - count;
                    imageCountText.setText(getString(R.string.file_count, getString(R.string.file_type_photo), imageCount));
                }else if (mediaType == 3){
                    audioCount = audioCount - count;
                    musicCountText.setText(getString(R.string.file_count, getString(R.string.file_type_music), audioCount));
                }else if (mediaType == 2){
                    videoCount = videoCount - count;
                    videoCountText.setText(getString(R.string.file_count, getString(R.string.file_type_video), videoCount));
                }else if (mediaType == 11){
                    docCount = docCount - count;
                    docCountText.setText(getString(R.string.file_count, getString(R.string.file_type_file), docCount));
                }else if (mediaType == 14){
                    otherCount = otherCount - count;
                    otherCountText.setText(getString(R.string.file_count, getString(R.string.file_type_other), otherCount));
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen; the event is still passed to the superclass afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        String mediaDirectory = null;
        String header = null;
        String fileType = null;
        int fileCount = 0;
        // -1 means the clicked view matched none of the six cards, so nothing is launched below.
        int mediaType = -1;

        switch (view.getId()){
            case R.id.btn_apps :
                // The toast is shown in addition to the setup below, which runs whatever the count
                // is.
                if (appCount == 0){
                    showToastResource(R.string.no_data);
                }
                mediaDirectory = "Apps";
                fileType = getString(R.string.file_type_app);
                mediaType = 4;
                fileCount = appCount;
                // The header is the label text already on screen, so it carries the count as last
                // shown, including earlier subtractions.
                header = appCountText.getText().toString();

                break;

            case R.id.btn_image :
                if (imageCount == 0){
                    showToastResource(R.string.no_data);
                }
                mediaDirectory = "Images";
                fileType = getString(R.string.file_type_photo);
                mediaType = 1;
                fileCount = imageCount;
                header = imageCountText.getText().toString();

                break;

            case R.id.btn_audio :
                if (audioCount == 0){
                    showToastResource(R.string.no_data);
                }
                mediaDirectory = "Audios";
                fileType = getString(R.string.file_type_music);
                mediaType = 3;
                fileCount = audioCount;
                header = musicCountText.getText().toString();

                break;

            case R.id.btn_video :
                if (videoCount == 0){
                    showToastResource(R.string.no_data);
                }
                mediaDirectory = "Videos";
                fileType = getString(R.string.file_type_video);
                mediaType = 2;
                fileCount = videoCount;
                header = videoCountText.getText().toString();

                break;

            case R.id.btn_doc :
                if (docCount == 0){
                    showToastResource(R.string.no_data);
                }
                mediaDirectory = "Documents";
                fileType = getString(R.string.file_type_file);
                mediaType = 11;
                fileCount = docCount;
                header = docCountText.getText().toString();

                break;

            case R.id.btn_other :
                if (otherCount == 0){
                    showToastResource(R.string.no_data);
                }
                mediaDirectory = "Other";
                fileType = getString(R.string.file_type_other);
                mediaType = 14;
                fileCount = otherCount;
                header = otherCountText.getText().toString();

                break;

        }
        // The extras tell the browser which folder to load and what title to show; mediaType comes
        // back in the result so onActivityResult can find the category.
        if (mediaType != -1){
            Intent nFileBrowse = new Intent(this, ReceivedFilesActivityNew.class);
            nFileBrowse.putExtra("fileCount", fileCount);
            nFileBrowse.putExtra("fileType", fileType);
            nFileBrowse.putExtra("mediaType", mediaType);
            nFileBrowse.putExtra("header", header);
            nFileBrowse.putExtra("mediaDirectory", mediaDirectory);

            startActivityForResult(nFileBrowse, 101);
        }

        // A full-screen ad is tried on each card click, whether or not a browser was started, when
        // analytics is enabled and FileUtils allows ads.
        if (AnalyticsHelper.enabled && FileUtils.canShowAds(this)) {
            if (adManager != null){
                adManager.showFullAds(ReceivedDataActivity.this, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_received_data);

        Toolbar toolbar = ((Toolbar) findViewById(R.id.toolbar));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow that onOptionsItemSelected turns into finish().
        actionBar.setDisplayHomeAsUpEnabled(true);

        getSupportActionBar();


        appsCard = (CardView) findViewById(R.id.btn_apps);
        imageCard = (CardView) findViewById(R.id.btn_image);
        audioCard = (CardView) findViewById(R.id.btn_audio);
        videoCard = (CardView) findViewById(R.id.btn_video);
        docCard = (CardView) findViewById(R.id.btn_doc);
        otherCard = (CardView) findViewById(R.id.btn_other);

        appCountText = (TextView) findViewById(R.id.tv_app);
        imageCountText = (TextView) findViewById(R.id.tv_image);
        musicCountText = (TextView) findViewById(R.id.tv_music);
        videoCountText = (TextView) findViewById(R.id.tv_video);
        docCountText = (TextView) findViewById(R.id.tv_doc);
        otherCountText = (TextView) findViewById(R.id.tv_other);

        //app count
        File apps = Utils.getDirectory("Apps");
        // Counts every entry that list() returns, subfolders included; a missing or unreadable
        // folder keeps the count at 0.
        if (apps.isDirectory() && apps.list() != null) {
            appCount = apps.list().length;
        }
        //image count
        File images = Utils.getDirectory("Images");
        if (images.isDirectory() && images.list() != null) {
            imageCount = images.list().length;
        }
        //audio count
        File audio = Utils.getDirectory("Audios");
        if (audio.isDirectory() && audio.list() != null) {
            audioCount = audio.list().length;
        }
        //video count
        File video = Utils.getDirectory("Videos");
        if (video.isDirectory() && video.list() != null) {
            videoCount = video.list().length;
        }
        //doc count
        File docs = Utils.getDirectory("Documents");
        if (docs.isDirectory() && docs.list() != null) {
            docCount = docs.list().length;
        }
        //other count
        File other = Utils.getDirectory("Other");
        if (other.isDirectory() && other.list() != null) {
            otherCount = other.list().length;
        }

        // Each label uses the file_count format with a type name and a number; onActivityResult
        // rewrites the labels with the same format, so the two places must stay in step.
        appCountText.setText(getString(R.string.file_count, getString(R.string.file_type_app), appCount));
        imageCountText.setText(getString(R.string.file_count, getString(R.string.file_type_photo), imageCount));
        musicCountText.setText(getString(R.string.file_count, getString(R.string.file_type_music), audioCount));
        videoCountText.setText(getString(R.string.file_count, getString(R.string.file_type_video), videoCount));
        docCountText.setText(getString(R.string.file_count, getString(R.string.file_type_file), docCount));
        otherCountText.setText(getString(R.string.file_count, getString(R.string.file_type_other), otherCount));

        appsCard.setOnClickListener(this);
        imageCard.setOnClickListener(this);
        audioCard.setOnClickListener(this);
        videoCard.setOnClickListener(this);
        docCard.setOnClickListener(this);
        otherCard.setOnClickListener(this);

        // Ads are set up only when analytics is enabled; the banner is shown only when FileUtils
        // allows ads and the layout has an adsbanner container.
        if (AnalyticsHelper.enabled) {
            adManager = AdManager.getInstance();

            LinearLayout adsBanner = (LinearLayout) findViewById(R.id.adsbanner);

            if (FileUtils.canShowAds(this) && adsBanner != null) {
                adsBanner.setVisibility(View.VISIBLE);

                // A bannerType of "1", in any letter case, picks the main banner view; any other
                // value adds the fallback banner instead.
                if (AppSettings.bannerType.equalsIgnoreCase("1")){
                    adsBanner.addView(adManager.getBannerView(this));
                }else{
                    adsBanner.addView(adManager.getFallbackBannerAd(this));
                }

            }

        }

    }

}
