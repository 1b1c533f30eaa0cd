/*
 * Connects a Facebook banner AdView to a content listener. A load error is reported as an
 * ADS_FACEBOOK result carrying the SDK's message. A successful load wraps the banner in a
 * centered, full-width vertical layout that is handed to the listener for display. Clicks and
 * impressions are ignored.
 */
package app.ads2;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import app.ads.AdNetwork;
import app.listener.ContentListener;

public class FacebookBannerListener implements AdListener {

    public final ContentListener listener;
    public final AdView mAdView;

    public FacebookBannerListener(AdView mAdView, ContentListener listener)throws Exception{
        this.mAdView=mAdView;
        this.listener=listener;
        // Both references are required because every callback dereferences them; failing here
        // keeps a null from surfacing later inside an SDK callback.
        if(this.mAdView==null||this.listener==null){
            throw new Exception("AdView and AppAdsListener cannot be null ");
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        listener.onResult(AdNetwork.ADS_FACEBOOK,adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LinearLayout linearLayout = new LinearLayout(mAdView.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(lp2);
        // addView requires that mAdView has no parent yet, since a view can sit in only one
        // parent.
        linearLayout.addView(mAdView);
        listener.attachView(linearLayout);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
