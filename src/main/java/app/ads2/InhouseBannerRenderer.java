/*
 * Draws a banner campaign into the container of its InhouseBannerCallback, using the callback's
 * context, params, ContentListener and shared WebAdRenderer. The html type inflates the in-house
 * web layout and loads the markup through WebAdRenderer. Any other non-empty type adds an
 * ImageView that Picasso fills from src, and its drawable becomes the container background. Unlike
 * the other in-house renderers, this one reports a null or empty type to the listener.
 */
package app.ads2;

import app.resources.drawable.DrawableResources;
import com.drasator.shareall.R;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.AdNetwork;
import app.promo2.AdResponseCallbacks;
import app.promo2.CampaignContent;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class InhouseBannerRenderer implements AdResponseCallbacks.AdDataCallback {

    public final InhouseBannerCallback callback;

    public InhouseBannerRenderer(InhouseBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCampaign(CampaignContent campaignContent) {
        if (campaignContent.campType != null && !campaignContent.campType.equals("")) {
            if (campaignContent.campType.equalsIgnoreCase("html")) {
                // Inflated against the container without attaching, so the layout params come from
                // the container and addView adds the view once.
                LinearLayout convertView = (LinearLayout) LayoutInflater.
                        from(callback.context).
                        inflate(R.layout.ad_inhouse_web, callback.container, false);
                callback.renderer.loadHtmlIntoLayout(convertView, campaignContent.html);
                callback.container.addView(convertView);
                callback.listener.attachView(callback.container);
            } else {
                ImageView bannerImage = new ImageView(callback.context);
                bannerImage.setLayoutParams(callback.params);
                callback.container.addView(bannerImage);

                if (campaignContent.src != null && !campaignContent.src.isEmpty()) {
                    Picasso.get()
                            .load(campaignContent.src)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .resize(callback.renderer.display.getWidth(),
                                    bannerImage.getHeight())
                            .placeholder(DrawableResources.blank)
                            .into(bannerImage);

                    // Picasso loads asynchronously, so this drawable is what the view holds when
                    // the request starts.
                    Drawable d = bannerImage.getDrawable();
                    callback.container.setOrientation(LinearLayout.HORIZONTAL);
                    callback.container.setBackground(d);
                    callback.listener.attachView(callback.container);

                } else {
                    callback.listener.onResult(AdNetwork.ADS_INHOUSE, " Inhouse src null ");
                }

                // InhouseClickListener opens this value on click. An empty label keeps whatever
                // link was stored before.
                if (campaignContent.clickLink != null && !campaignContent.clickLink.isEmpty()) {
                    callback.renderer.bannerClickLink = campaignContent.clickLink;
                }

            }
        }
        else {
            // Only a null or empty type lands here; any other unrecognised type takes the image
            // branch.
            callback.listener.onResult(AdNetwork.ADS_INHOUSE, " Inhouse campType null or not valid ");
        }
    }
}
