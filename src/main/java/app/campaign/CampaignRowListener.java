/*
 * Routes taps on a small image campaign's parent layout: "URL" opens clickUrl and "DEEPLINK" opens
 * pageId through the builder's repository with its Activity.
 */
package app.campaign;

import android.view.View;

import app.promo.model2.PromoItem;

public class CampaignRowListener implements View.OnClickListener
{
    public final CampaignViewBuilder viewBuilder;
    public final PromoItem campaign;
    public CampaignRowListener(CampaignViewBuilder builder, PromoItem promoItem)
    {
        viewBuilder = builder;
        campaign = promoItem;
    }
    @Override
    public void onClick(View view)
    {
        // Types match ignoring case, so "url" works as well; the target is handed over as stored,
        // and any other type does nothing.
        if (campaign.type.equalsIgnoreCase("URL"))
            viewBuilder.repository.openUrl(viewBuilder.mContext, campaign.clickUrl);
        else if(campaign.type.equalsIgnoreCase("DEEPLINK"))
            viewBuilder.repository.openDeepLink(viewBuilder.mContext, campaign.pageId)    ;
    }
}
