/*
 * Forwards a click on its view to the held FullPagePromo's onBackPressed, so the button acts like
 * the system back key.
 */
package app.ads;

import android.view.View;

import app.adshandler.FullPagePromo;

public class BackClickListener implements View.OnClickListener {
    public final FullPagePromo fullPagePromo;
    public BackClickListener(FullPagePromo fullPagePromoRef) {
        this.fullPagePromo = fullPagePromoRef;
    }
    @Override
    public void onClick(View view) {
        fullPagePromo.onBackPressed();
    }
}
