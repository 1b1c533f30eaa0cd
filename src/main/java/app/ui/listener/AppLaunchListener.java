package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.pnd.mediatracker.ApkLanding;

/**
 * Opens the newly installed app; an app without a launcher activity does nothing.
 */
public class AppLaunchListener implements View.OnClickListener {
    public final ApkLanding landing;
    public final String packageName;

    public AppLaunchListener(ApkLanding landing, String packageName) {
        this.landing = landing;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        Intent intent = landing.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            landing.startActivity(intent);
        }
    }
}
