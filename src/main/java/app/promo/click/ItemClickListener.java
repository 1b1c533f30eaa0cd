/*
 * Opens a promo item on click through the holder's deep link handler. URL items go to openUrl,
 * DEEPLINK items go to openDeepLink, and other types are ignored. Unlike the checked listeners, it
 * passes a null URL or page id straight on.
 */
package app.promo.click;

import android.view.View;

import app.promo.model.PromoItem;

public class ItemClickListener implements View.OnClickListener {
    private final PromoItem item;
    private final PromoItemHolder holder;


    public ItemClickListener(PromoItemHolder holder, PromoItem item) {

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
