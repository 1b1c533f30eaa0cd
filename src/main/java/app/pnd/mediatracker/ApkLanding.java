/*
 * Shows a landing screen for an installed app whose package name arrives as the "appPackage"
 * intent extra. It looks up the app's icon and label through the package manager, wires the launch
 * button to that package, and fills a banner container with an ad view. The no-title window
 * feature is requested before the content view is set, and ads are initialised before the banner
 * view is requested.
 */
package app.pnd.mediatracker;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;
import com.drasator.shareall.R;
import app.ui.listener.AppLaunchListener;

public class ApkLanding extends Activity {

    public Button launch;
    public ImageView appIcon;
    public TextView appName;
    public LinearLayout adsbanner;
    public String packageName;
    @Override
    public void onCreate(Bundle savedInstanceState) {
            // Window features must be requested before setContentView, so this call has to stay
            // ahead of the layout inflation below.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.apk_observer);
            AdManager.getInstance().initAds(ApkLanding.this, null);

            packageName = getIntent().getStringExtra("appPackage");
            appIcon=(ImageView)findViewById(R.id.iv_app);
            appName=((TextView) findViewById(R.id.app_name));
            TextView appSize;
            appSize=(TextView) findViewById(R.id.app_size);
            launch=(Button)findViewById(R.id.btn_launch);
            Drawable icon = null;
            // If the package cannot be found, the exception is only logged, the icon view keeps
            // whatever its layout sets, and setup continues.
            try {
                    icon = getPackageManager().getApplicationIcon(packageName);
                    appIcon.setImageDrawable(icon);
            } catch (NameNotFoundException e) {
                    e.printStackTrace();
            }
            // getAppLabel returns null when the package lookup fails, so the label may be set to
            // null here.
            appName.setText(getAppLabel(packageName));

            launch.setOnClickListener(new AppLaunchListener(ApkLanding.this, packageName));
            adsbanner=(LinearLayout)findViewById(R.id.adsbanner);
            adsbanner.addView(AdManager.getInstance().getBannerView(this));
        }

    /**
     * Resolves the user-visible label through the application context's package manager. It
     * returns null instead of throwing when no app with this package name is installed.
     */
    private String getAppLabel(String packageName) {

            Context context = getApplicationContext();
            PackageManager packageManager = context.getPackageManager();

            ApplicationInfo applicationInfo;
            try {
                    applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            } catch (final NameNotFoundException e) {
                    applicationInfo = null;
                    e.printStackTrace();
            }
            // The label is only asked for when the lookup succeeded; otherwise the null result is
            // passed back to the caller.
            final String applicationName = applicationInfo != null ?
                            packageManager.getApplicationLabel(applicationInfo).toString() : null;

            return applicationName;
    }




}
