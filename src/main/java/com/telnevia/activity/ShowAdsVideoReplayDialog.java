/*
 * Asks whether to replay a video, with a banner ad above the question, and reports the answer as
 * the activity result. getLayoutId supplies the layout. The views are looked up right after
 * super.onCreate, so the base class must have set that layout by then.
 */
package com.telnevia.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;

import app.listeners.BaseAlertActivity;

import com.drasator.shareall.R;

public class ShowAdsVideoReplayDialog extends BaseAlertActivity {

    public LinearLayout dialogAds;
    public TextView headerText;
    public ImageView crossImage;
    public Button removeAdsButton;
    public Button okButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_prompt;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dialogAds = findViewById(R.id.dialog_ads);
        headerText = findViewById(R.id.text_prompt_header);
        crossImage = findViewById(R.id.cross_image);
        removeAdsButton = findViewById(R.id.remove_Ads);
        okButton = findViewById(R.id.ok_btn);

        dialogAds.addView(AdManager.getInstance().getBannerView(this));
        headerText.setText("Want to replay the video ?");

        okButton.setOnClickListener(v -> {
            // OK sets RESULT_OK and the cross sets RESULT_CANCELED, so the caller can choose
            // between replaying and leaving.
            setResult(RESULT_OK);
            finish();
        });

        crossImage.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        removeAdsButton.setOnClickListener(v -> {
            // The remove-ads flow opens before finishing. No result is set, so the caller sees the
            // default canceled result.
            AdManager.getInstance().showRemoveAds(this);
            finish();
        });
    }
}
