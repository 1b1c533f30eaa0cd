package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import b.d.a.b_2;
import b.i.b.a_2;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivity;

import app.config.AdLoader;

/**
 * Opens AdLoader.shareUrl through the builder set up below, which receives the app's primary color
 * resolved from resources.
 */
public class ShareLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareLinkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        b_2.a_2 builder = new b_2.a_2();
        int color = a_2.r(activity, R.color.colorPrimary);
        builder.pZ.Va(color);
        builder.jk();
        b_2 customTabs = builder.build();
        customTabs.c(activity, Uri.parse(AdLoader.shareUrl));
    }
}
