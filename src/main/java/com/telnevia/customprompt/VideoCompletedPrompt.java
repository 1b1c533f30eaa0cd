/*
 * Activity shown as a prompt after video playback, offering watch again, back to list and remove
 * ads. onCreate sets the layout, binds views, and then either hides the banner and remove-ads
 * option for subscribers or adds a banner view for everyone else. Unlike PostWA_Status, it does
 * not check AdsHelper before adding the banner. Each option then receives its own listener built
 * from this activity.
 */
package com.telnevia.customprompt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import app.ads.AdManager;
import app.promo2.AppSettings;

import com.drasator.shareall.R;

import app.prompt.VideoCancelListener;
import app.prompt.VideoConfirmListener;
import app.prompt.VideoNoopListener;
import app.story.StoryBaseActivity;

public class VideoCompletedPrompt extends StoryBaseActivity {

    /**
     * The Watch Again option of custom prompt
     */
    public RelativeLayout watch_again;

    /**
     * The Remove Ads option of custom prompt
     */
    public RelativeLayout removeAds;

    /**
     * The Back To List option of custom prompt
     */
    public RelativeLayout back_to_list;

    /**
     * Ad Banner on layout
     */
    public LinearLayout ads_banner;

    /**
     * Static, so its value is shared by every instance and outlives any single prompt.
     */
    public static boolean isPromptShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind. Binding looks up views in the content view, and
        // required lookups fail without it.
        setContentView(R.layout.activity_video_completed_prompt);

        ButterKnife.bind(this);

        if (AppSettings.isAnySubscribed(this)) {
            ads_banner.setVisibility(View.GONE);
            removeAds.setVisibility(View.GONE);
        } else {
            View banner = AdManager.getInstance().getBannerView(this);
            ads_banner.addView(banner);
        }
        watch_again.setOnClickListener(new VideoConfirmListener(this));
        back_to_list.setOnClickListener(new VideoCancelListener(this));
        removeAds.setOnClickListener(new VideoNoopListener(this));

    }
}
