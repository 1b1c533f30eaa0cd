/*
 * Builds the About screen: a toolbar with an up button, an optional follow section, the installed
 * version name, and rows and social icons that open links or mail. One LinkClickListener instance
 * is shared by the seven link views, while the mail row and the logo get their own listeners. The
 * counter field and its static helpers let those listeners read and change a count kept on this
 * activity.
 */
package app.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.promo2.AppSettings;
import com.drasator.shareall.R;
import core.screen.LinkClickListener;
import core.screen.LogoClickListener;
import core.screen.MailUsClickListener;

public class AboutUsActivityM24 extends AppCompatActivity {
    /**
     * This starts at zero for each activity instance.
     */
    public int counter = 0;
    /**
     * It is created during field initialisation with this activity, before onCreate runs, and the
     * same instance is reused for every link view.
     */
    public View.OnClickListener clickListener = new LinkClickListener(this);

    // Static accessors used by the click listeners.
    public static int getCounter(AboutUsActivityM24 activity) {
        return activity.counter;
    }

    public static int incrementCounter(AboutUsActivityM24 activity) {
        // This is a post-increment, so it returns the value before adding one: a counter of 0
        // returns 0 and becomes 1.
        return activity.counter++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_m24);

        Toolbar mToolBar = (Toolbar) findViewById(R.id.mToolBar);
        setSupportActionBar(mToolBar);
        // The title, colour and up button are set only when an action bar is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.title_toolbar_about_us));
            mToolBar.setTitleTextColor(getResources().getColor(android.R.color.white));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // "1" in any case shows the follow layout; any other value leaves the visibility set in
        // the layout.
        if (AppSettings.followFlag.equalsIgnoreCase("1"))
            findViewById(R.id.follow_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.logo).setOnClickListener(new LogoClickListener(this));

        TextView textView = (TextView) findViewById(R.id.tv_appversion);
        // getPackageInfo can throw when the package is not found, and the version text view then
        // keeps its layout text.
        try {
            textView.setText(new StringBuilder().append("Ver. ").append(getPackageManager().getPackageInfo(getPackageName(), 0).versionName).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


        LinearLayout rl_mail_us = (LinearLayout) findViewById(R.id.rl_mail_us);
        LinearLayout rl_website = (LinearLayout) findViewById(R.id.rl_website);
        LinearLayout rl_our_apps = (LinearLayout) findViewById(R.id.rl_our_apps);
        LinearLayout rl_terms_of_service = (LinearLayout) findViewById(R.id.rl_terms_of_service);
        LinearLayout rl_privacy_policy = (LinearLayout) findViewById(R.id.rl_privacy_policy);

        ImageView iv_fb = (ImageView) findViewById(R.id.iv_fb);
        ImageView iv_twitter = (ImageView) findViewById(R.id.iv_twitter);
        ImageView iv_instagram = (ImageView) findViewById(R.id.iv_instagram);

        iv_fb.setOnClickListener(this.clickListener);
        iv_twitter.setOnClickListener(this.clickListener);
        iv_instagram.setOnClickListener(this.clickListener);

        rl_website.setOnClickListener(this.clickListener);
        rl_our_apps.setOnClickListener(this.clickListener);
        rl_terms_of_service.setOnClickListener(this.clickListener);
        rl_privacy_policy.setOnClickListener(this.clickListener);

        rl_mail_us.setOnClickListener(new MailUsClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * It returns the value it stored, so callers can assign and use the result in one expression.
     */
    public static int setCounter(AboutUsActivityM24 activity, int value) {
        activity.counter = value;
        return value;
    }
}
