package core.screen;

import android.view.View;
import android.widget.Toast;

import app.ui.AboutUsActivityM24;

/**
 * Counts taps on the About logo; every fifth tap shows the app's version name and code.
 */
public class LogoClickListener implements View.OnClickListener {
    public final AboutUsActivityM24 activity;

    public LogoClickListener(AboutUsActivityM24 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AboutUsActivityM24.incrementCounter(activity);
        if (AboutUsActivityM24.getCounter(activity) < 5) {
            return;
        }
        AboutUsActivityM24.setCounter(activity, 0);
        try {
            android.content.pm.PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            Toast.makeText(activity, info.versionName + " (" + info.versionCode + ")", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
