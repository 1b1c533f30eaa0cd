package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.promo2.AppSettings;

public class OpenStoreUrlListener implements View.OnClickListener {

    public final Context context;

    public OpenStoreUrlListener(AdDialogManager adDialogManager, Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            // Opens AppSettings.storeUrl with a VIEW intent. If no activity can handle it, the
            // exception is only printed and the click does nothing.
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppSettings.storeUrl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
