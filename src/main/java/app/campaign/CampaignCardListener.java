/*
 * Handles taps on the whole card of a text campaign with the same routing as its button: "URL"
 * opens clickUrl and "DEEPLINK" opens pageId through the builder's repository and Activity.
 */
package app.campaign;

import android.view.View;

import app.promo.model2.PromoItem;

public class CampaignCardListener implements View.OnClickListener
{
        public final PromoItem campaign;
        /**
         * The repository and mContext are read from the builder at click time, so whatever the
         * builder holds then is what gets used.
         */
        public final CampaignViewBuilder viewBuilder;
        public CampaignCardListener(CampaignViewBuilder builder, PromoItem promoItem)
        {
            viewBuilder = builder;
            campaign = promoItem;
        }
        @Override
        public void onClick(View view) {
            // The type is matched ignoring case; unmatched types and null targets leave the tap
            // without effect.
            if (campaign.type.equalsIgnoreCase("URL")) {
                if (campaign.clickUrl != null)
                    viewBuilder.repository.openUrl(viewBuilder.mContext, campaign.clickUrl);
            } else if(campaign.type.equalsIgnoreCase("DEEPLINK"))
            {
                if(campaign.pageId != null)
                    viewBuilder.repository.openDeepLink(viewBuilder.mContext, campaign.pageId)    ;
            }
        }
}
