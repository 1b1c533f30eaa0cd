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
 * Turns one in-house campaign into views inside the callback's container. Campaigns of type
 * "html", in any case, get the web layout; any other non-empty type becomes an image banner.
 */
public class InhouseBannerRenderer implements AdResponseCallbacks.AdDataCallback {

    public final InhouseBannerCallback outer;

    public InhouseBannerRenderer(InhouseBannerCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onCampaign(CampaignContent campaignContent) {
        // A null or empty type is reported to the listener as a failure and adds nothing to the
        // container.
        if (campaignContent.campType != null && !campaignContent.campType.equals("")) {
            if (campaignContent.campType.equalsIgnoreCase("html")) {
                // Inflated with attachToRoot false so the returned root can be cast and then added
                // explicitly below.
                LinearLayout convertView = (LinearLayout) LayoutInflater.
                        from(outer.context).
                        inflate(R.layout.ad_inhouse_web, outer.container, false);
                outer.renderer.loadHtmlIntoLayout(convertView, campaignContent.html);
                outer.container.addView(convertView);
                outer.listener.attachView(outer.container);
            } else {
                ImageView bannerImage = new ImageView(outer.context);
                bannerImage.setLayoutParams(outer.params);
                outer.container.addView(bannerImage);

                // The ImageView is already in the container, so a missing src leaves it there
                // while the failure is reported.
                if (campaignContent.src != null && !campaignContent.src.isEmpty()) {
                    // NO_CACHE and NO_STORE skip the memory cache on read and write, so every
                    // render fetches the image again. The new view is not laid out yet, so its
                    // height is normally 0 and Picasso scales by width alone, keeping the aspect
                    // ratio.
                    Picasso.get()
                            .load(campaignContent.src)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .resize(outer.renderer.display.getWidth(),
                                    bannerImage.getHeight())
                            .placeholder(DrawableResources.blank)
                            .into(bannerImage);

                    Drawable d = bannerImage.getDrawable();
                    outer.container.setOrientation(LinearLayout.HORIZONTAL);
                    outer.container.setBackground(d);
                    outer.listener.attachView(outer.container);

                } else {
                    outer.listener.onResult(AdNetwork.ADS_INHOUSE, " Inhouse src null ");
                }

                // The label becomes the URI opened by InhouseClickListener; an empty label keeps
                // the previous one.
                if (campaignContent.clickLink != null && !campaignContent.clickLink.isEmpty()) {
                    outer.renderer.bannerClickLink = campaignContent.clickLink;
                }

            }
        }
        else {
            outer.listener.onResult(AdNetwork.ADS_INHOUSE, " Inhouse campType null or not valid ");
        }
    }
}
