/*
 * Routes taps on a large campaign row's image: type "URL" opens clickUrl and "DEEPLINK" opens
 * pageId, via the builder's repository and its Activity.
 */
package app.campaign;

import android.view.View;

import app.promo.model2.PromoItem;

public class CampaignClickListener implements View.OnClickListener
{
    public final PromoItem campaign;
    public final CampaignViewBuilder viewBuilder;
    public CampaignClickListener(CampaignViewBuilder builder, PromoItem promoItem)
    {
        viewBuilder = builder;
        campaign = promoItem;
    }

    @Override
    public void onClick(View view)
    {
        // The target field goes to the repository as stored, with no null check here; any other
        // type leaves the tap unhandled.
        if (campaign.type.equalsIgnoreCase("URL"))
            viewBuilder.repository.openUrl(viewBuilder.mContext, campaign.clickUrl);
        else if(campaign.type.equalsIgnoreCase("DEEPLINK"))
            viewBuilder.repository.openDeepLink(viewBuilder.mContext, campaign.pageId)    ;
    }
}
