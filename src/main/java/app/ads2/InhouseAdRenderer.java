/*
 * Draws a campaign into the container of its InhouseAdCallback, using that callback's context,
 * params, ContentListener and shared WebAdRenderer. An html campaign inflates the in-house web
 * layout and asks the WebAdRenderer to load its markup. Any other non-empty type becomes an
 * ImageView that Picasso fills from src, and that view's drawable is then set as the container
 * background. Branches that draw something attach the container through the listener; a missing
 * src is reported instead.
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

 /**
  * Same rendering as the banner path. A null or empty type here renders nothing and reports
  * nothing, and the label goes to inhouseClickLink.
  */
 public class InhouseAdRenderer implements AdResponseCallbacks.AdDataCallback {

    public final InhouseAdCallback callback;

    public InhouseAdRenderer(InhouseAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCampaign(CampaignContent campaignContent) {
        if (campaignContent.campType != null && !campaignContent.campType.equals("")) {
            if (campaignContent.campType.equalsIgnoreCase("html")) {
                // Passing the container as parent with attach set to false gives the inflated root
                // matching layout params without adding it early.
                LinearLayout convertView = (LinearLayout) LayoutInflater.
                        from(callback.context).
                        inflate(R.layout.ad_inhouse_web, callback.container, false);
                callback.renderer.loadHtmlIntoLayout(convertView, campaignContent.html);
                callback.container.addView(convertView);
                callback.listener.attachView(callback.container);
            } else {
                ImageView bannerImage = new ImageView(callback.context);
                bannerImage.setLayoutParams(callback.params);
                // The ImageView is added even when src is missing, so the container still gains an
                // empty child in that case.
                callback.container.addView(bannerImage);

                if (campaignContent.src != null && !campaignContent.src.isEmpty()) {
                    Picasso.get()
                            .load(campaignContent.src)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .resize(callback.renderer.display.getWidth(),
                                    bannerImage.getHeight())
                            .placeholder(DrawableResources.blank)
                            .into(bannerImage);

                    // Read right after the asynchronous Picasso request starts, so this holds what
                    // the view shows at that moment, not necessarily the fetched image.
                    Drawable d = bannerImage.getDrawable();
                    callback.container.setOrientation(LinearLayout.HORIZONTAL);
                    callback.container.setBackground(d);
                    callback.listener.attachView(callback.container);

                } else {
                    callback.listener.onResult(AdNetwork.ADS_INHOUSE, " INHOUSE SRC NULL ");
                }

                // This value is the URI InhouseLinkClickListener opens; an empty label leaves the
                // old one.
                if (campaignContent.clickLink != null && !campaignContent.clickLink.isEmpty()) {
                    callback.renderer.inhouseClickLink = campaignContent.clickLink;
                }

            }
        }
    }
}
