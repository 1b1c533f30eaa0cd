/*
 * Sends a tap on a campaign's call-to-action button to its target: type "URL" (in any case) opens
 * clickUrl and "DEEPLINK" opens pageId, both through the builder's repository with its Activity.
 */
package app.campaign;

import android.view.View;

import app.promo.model2.PromoItem;

public class CampaignButtonListener implements View.OnClickListener
{
    public final PromoItem campaign;
    public final CampaignViewBuilder viewBuilder;
    public CampaignButtonListener(CampaignViewBuilder builder, PromoItem promoItem)
    {
        viewBuilder = builder;
        campaign = promoItem;
    }
    @Override
    public void onClick(View view) {
        // Any other type does nothing, and a null target for the matched type is skipped rather
        // than passed on.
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
