/*
 * Routes a promo item's click to the holder's deep link handler: openUrl for type URL and
 * openDeepLink for type DEEPLINK. It does no null checks of its own, so a null click URL or page
 * id is passed through.
 */
package app.promo.click;

import android.view.View;

import app.promo.model.PromoItem;

public class ItemTapListener implements View.OnClickListener {
    private final PromoItem item;
    private final PromoItemHolder holder;


    public ItemTapListener(PromoItemHolder holder, PromoItem item) {

        this.holder = holder;
        this.item = item;

    }

    @Override
    public void onClick(View view) {
        if(item.type.equalsIgnoreCase("URL"))  {
            PromoItemHolder.getDeepLinkHandler(holder).openUrl(PromoItemHolder.getContext(holder), item.clickUrl);
        }
        else if(item.type.equalsIgnoreCase("DEEPLINK")){
            PromoItemHolder.getDeepLinkHandler(holder).openDeepLink( PromoItemHolder.getContext(holder), item.pageId);
        }
    }

}
