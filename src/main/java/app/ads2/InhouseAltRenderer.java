/*
 * Draws a campaign for the alternate slot into the container of its InhouseAltCallback, taking
 * context, params, listener and the shared WebAdRenderer from that callback. The html type
 * inflates the in-house web layout and loads the markup through WebAdRenderer. Other non-empty
 * types build an ImageView that Picasso loads from src, and its drawable becomes the container
 * background. Drawn results attach the container through the listener, and a missing src is
 * reported with a fixed message.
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
  * Same rendering as the other in-house paths. An invalid type is silent here, and the label goes
  * to altClickLink.
  */
 public class InhouseAltRenderer implements AdResponseCallbacks.AdDataCallback {

    public final InhouseAltCallback callback;

    public InhouseAltRenderer(InhouseAltCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCampaign(CampaignContent campaignContent) {

        if (campaignContent.campType != null && !campaignContent.campType.equals("")) {
            if (campaignContent.campType.equalsIgnoreCase("html")) {
                // The container is given as parent without attaching, so the inflated root gets
                // its layout params and is then added once below.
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
                    // Both memory policies skip the cache, so the image is fetched on every
                    // render, sized to the WebAdRenderer's display width.
                    Picasso.get()
                            .load(campaignContent.src)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .resize(callback.renderer.display.getWidth(),
                                    bannerImage.getHeight())
                            .placeholder(DrawableResources.blank)
                            .into(bannerImage);

                    // Picasso finishes later, so the drawable read now is whatever the view holds
                    // as the request begins.
                    Drawable d = bannerImage.getDrawable();
                    callback.container.setOrientation(LinearLayout.HORIZONTAL);
                    callback.container.setBackground(d);
                    callback.listener.attachView(callback.container);

                } else {
                    callback.listener.onResult(AdNetwork.ADS_INHOUSE, " INHOUSE SRC NULL ");
                }

                // InhouseAltLinkClickListener opens this value; an empty label keeps the old one.
                if (campaignContent.clickLink != null && !campaignContent.clickLink.isEmpty()) {
                    callback.renderer.altClickLink = campaignContent.clickLink;
                }

            }
        }
    }
}
