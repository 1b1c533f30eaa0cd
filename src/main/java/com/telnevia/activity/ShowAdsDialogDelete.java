/*
 * Shows a delete-confirmation dialog with a banner ad and, on OK, removes the file named by the
 * "_path_to_delete_" extra. The media-store entry is removed first, through
 * AnalyticsHelper.deleteFromStore, and the file on disk is deleted only when that call returns
 * true. OK always ends with RESULT_OK. The cross and remove-ads controls finish without setting a
 * result, so the caller gets the default canceled result.
 */
package com.telnevia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;

import analytics.util.AnalyticsHelper;

import com.drasator.shareall.R;

import java.io.File;

public class ShowAdsDialogDelete extends Activity {

    public LinearLayout dialogAds;
    public TextView headerText;
    public ImageView crossImage;
    public Button removeAdsButton;
    public Button okButton;
    public String pathToDelete;

    /**
     * Launches with request code 21, the code SocialMediaVideoActivity.onActivityResult treats as
     * a confirmed delete. The intent built here carries no path extra.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ShowAdsDialogDelete.class);
        context.startActivityForResult(intent, 21);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_prompt);

        dialogAds = findViewById(R.id.dialog_ads);
        headerText = findViewById(R.id.text_prompt_header);
        crossImage = (ImageView) findViewById(R.id.cross_image);
        removeAdsButton = (Button) findViewById(R.id.remove_Ads);
        okButton = (Button) findViewById(R.id.ok_btn);

        final Context context = this;
        final SharedPreferences.Editor appPreferencesEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        dialogAds.addView(AdManager.getInstance().getBannerView(this));
        System.out.println("ShowAdsDialogDelete.onCreate 001");
        headerText.setText("Want to delete ?");

        Intent intent = getIntent();
        if(intent != null){
            // This stays null when the extra or the intent is missing, and the OK handler then
            // skips deletion.
            pathToDelete = intent.getStringExtra("_path_to_delete_");
        }

        okButton.setOnClickListener(v -> {
            System.out.println("ShowAdsDialogDelete.onCreate 002");

            if(pathToDelete != null){
                File file = new File(pathToDelete);

                boolean isDelete = AnalyticsHelper.deleteFromStore(getContentResolver(), new File(pathToDelete));

                System.out.println("ShowAdsDialogDelete.onCreate 003");
                // When deleteFromStore returns false, the file stays and no toast is shown, yet
                // the dialog still returns RESULT_OK.
                if(isDelete){
                    file.delete();
                    Toast.makeText(context, getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
                }
            }
            setResult(RESULT_OK);
            finish();
        });

        crossImage.setOnClickListener(v -> {
            finish();
        });

        // Here the remove-ads button only closes the dialog. In the replay dialog it also opens
        // the remove-ads flow.
        removeAdsButton.setOnClickListener(v -> {
            finish();
        });
    }
}
