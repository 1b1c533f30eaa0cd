package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.promo2.AppSettings;

public class OpenPromoLinkListener implements View.OnClickListener {

    public final Context context;

    public OpenPromoLinkListener(AdDialogManager adDialogManager, Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            // Opens AppSettings.promoLink with a VIEW intent. If this fails, the exception is only
            // printed and nothing else happens.
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppSettings.promoLink)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
