/*
 * Opens the promo's URL in an external viewer when its view is clicked.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adshandler.FullPagePromo;

public class PromoClickListener implements View.OnClickListener {
    public final FullPagePromo fullPagePromo;
    public PromoClickListener(FullPagePromo fullPagePromoRef) {
        this.fullPagePromo = fullPagePromoRef;
    }
    @Override
    public void onClick(View view) {
        try {
            // Nothing happens for a null or empty URL; any failure, such as no app handling the
            // link, is caught and ignored so the click cannot crash the screen.
            if (FullPagePromo.getPromoUrl(fullPagePromo) != null && !FullPagePromo.getPromoUrl(fullPagePromo).isEmpty()) {
                Intent inHouse = new Intent(Intent.ACTION_VIEW);
                inHouse.setData(Uri.parse(FullPagePromo.getPromoUrl(fullPagePromo)));
                fullPagePromo.startActivity(inHouse);
            }
        } catch (Exception e) { }
    }
}
