/*
 * Draws one decoded campaign into the container owned by the InhouseLoadCallback parent. An html
 * campaign is inflated from the in-house web layout, filled by the renderer and attached; any
 * other non-empty type becomes an ImageView that Picasso loads from src. A null or empty campType
 * adds nothing and tells the listener nothing.
 */
package app.ads2;

import app.resources.drawable.DrawableResources;
import com.drasator.shareall.R;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.ads.AdNetwork;
import app.promo2.AdResponseCallbacks;
import app.promo2.CampaignContent;

/**
 * Renders a decoded in-house campaign into the primary callback's container. Its click URL goes to
 * renderer.primaryClickLink, which PrimaryLinkClickListener reads.
 */
public class InhousePrimaryCampaignCallback implements AdResponseCallbacks.AdDataCallback {

    public final InhouseLoadCallback parent;

    public InhousePrimaryCampaignCallback(InhouseLoadCallback o) {
        this.parent = o;
    }

    @Override
    public void onCampaign(CampaignContent response) {
        if (response.campType != null && !response.campType.equals("")) {
            if (response.campType.equalsIgnoreCase("html")) {
                LayoutInflater inflater = LayoutInflater.from(parent.context);
                // attachToRoot false gives the view the container's layout params without adding
                // it, so the addView below adds it once.
                LinearLayout adView = (LinearLayout) inflater.inflate (R.layout.ad_inhouse_web, parent.adContainer, false);
                parent.renderer.loadHtmlIntoLayout(adView, response.html);
                parent.adContainer.addView(adView);
                parent.listener.attachView(parent.adContainer);
            } else {
                ImageView image = new ImageView(parent.context);
                image.setLayoutParams(parent.params);
                // The image is added before src is checked, so a campaign without src still leaves
                // an empty ImageView in the container.
                parent.adContainer.addView(image);
                if (response.src != null && !response.src.isEmpty()) {
                    Picasso picasso = Picasso.get();
                    // Both memory policies bypass Picasso's memory cache. A view not yet laid out
                    // has height 0, which resize treats as keeping the aspect ratio at display
                    // width.
                    picasso.load(response.src)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .resize(parent.renderer.display.getWidth(), image.getHeight())
                            .placeholder(DrawableResources.blank).into(image);
                    Drawable myDrawable = image.getDrawable();
                    parent.adContainer.setOrientation(LinearLayout.HORIZONTAL);
                    parent.adContainer.setBackground(myDrawable);
                    parent.listener.attachView(parent.adContainer);
                } else {
                    parent.listener.onResult(AdNetwork.ADS_INHOUSE, " INHOUSE SRC NULL ");
                }
                // Only image campaigns set the link, and an empty one leaves any earlier link in
                // place.
                if (response.clickLink != null && !response.clickLink.isEmpty()) {
                    parent.renderer.primaryClickLink = response.clickLink;
                }
            }
        }
    }
}
