/*
 * On click, routes a promo item through the holder's deep link handler and context. A URL type
 * calls openUrl and a DEEPLINK type calls openDeepLink, ignoring letter case. Nothing happens for
 * a null URL, a null page id or an unknown type.
 */
package app.promo.click;

import android.view.View;

import app.promo.model.PromoItem;

public class CheckedItemTapListener implements View.OnClickListener {
    private final PromoItem item;
    private final PromoItemHolder holder;


    public CheckedItemTapListener(PromoItemHolder holder, PromoItem item) {

        this.holder = holder;
        this.item = item;

    }

    @Override
    public void onClick(View view) {
        if(item.type.equalsIgnoreCase("URL"))  {
            if( item.clickUrl!=null) {
                PromoItemHolder.getDeepLinkHandler(holder).openUrl(PromoItemHolder.getContext(holder), item.clickUrl);
            }
        }
        else if(item.type.equalsIgnoreCase("DEEPLINK")){
            if( item.pageId!=null) {
                PromoItemHolder.getDeepLinkHandler(holder).openDeepLink( PromoItemHolder.getContext(holder), item.pageId);
            }
        }
    }

}
