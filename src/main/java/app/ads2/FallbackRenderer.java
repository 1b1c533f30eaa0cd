/*
 * Turns one campaign into a view inside the layout held by an InhouseAdListener, using that
 * listener's context, layout, params, renderer and ContentListener. An html campaign inflates the
 * in-house web layout and has the shared renderer load its markup. Any other non-empty type adds
 * an ImageView that Picasso fills from src. Each branch that draws something ends by attaching the
 * whole layout through the ContentListener.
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
 * Renders a campaign into the listener's layout. An invalid type does nothing, and the label is
 * stored in fallbackClickLink.
 */
public class FallbackRenderer implements AdResponseCallbacks.AdDataCallback {

    public final InhouseAdListener callback;

    public FallbackRenderer(InhouseAdListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCampaign(CampaignContent campaignContent) {
        if (campaignContent.campType != null && !campaignContent.campType.equals("")) {
            if (campaignContent.campType.equalsIgnoreCase("html")) {
                // Inflated with the layout as parent but not attached, so the root gets that
                // parent's layout params before addView adds it.
                LinearLayout convertView = (LinearLayout) LayoutInflater.
                        from(callback.context).
                        inflate(R.layout.ad_inhouse_web, callback.layout, false);
                callback.renderer.loadHtmlIntoLayout(convertView, campaignContent.html);
                callback.layout.addView(convertView);
                callback.listener.attachView(callback.layout);
            } else {
                ImageView bannerImage = new ImageView(callback.context);
                bannerImage.setLayoutParams(callback.params);
                callback.layout.addView(bannerImage);

                if (campaignContent.src != null && !campaignContent.src.isEmpty()) {
                    // Caching is off in both directions, so every render fetches src again. The
                    // target width is the renderer's display width.
                    Picasso.get()
                            .load(campaignContent.src)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .resize(callback.renderer.display.getWidth(),
                                    bannerImage.getHeight())
                            .placeholder(DrawableResources.blank)
                            .into(bannerImage);

                    // Picasso loads asynchronously, so this is the drawable the view holds when
                    // the request starts, not necessarily the fetched image.
                    Drawable d = bannerImage.getDrawable();
                    callback.layout.setOrientation(LinearLayout.HORIZONTAL);
                    callback.layout.setBackground(d);
                    callback.listener.attachView(callback.layout);

                } else {
                    callback.listener.onResult(AdNetwork.ADS_INHOUSE, " INHOUSE SRC NULL ");
                }

                // An empty label leaves the previous fallbackClickLink value untouched.
                if (campaignContent.clickLink != null && !campaignContent.clickLink.isEmpty()) {
                    callback.renderer.fallbackClickLink = campaignContent.clickLink;
                }

            }
        }
    }
}
