/*
 * Opens a promo item on click, using the holder's deep link handler and context. URL items go to
 * openUrl and DEEPLINK items to openDeepLink, matched case-insensitively. A null click URL or page
 * id, or any other type, does nothing.
 */
package app.promo.click;

import android.view.View;

import app.promo.model.PromoItem;

public class CheckedItemClickListener implements View.OnClickListener {
    private final PromoItem item;
    private final PromoItemHolder holder;


    public CheckedItemClickListener(PromoItemHolder holder, PromoItem item) {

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
