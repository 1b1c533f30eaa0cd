/*
 * Shows four switches for image, video, music and app alerts. Each switch is initialised from its
 * AppPreferences key, defaulting to on when the key is absent, and then handed to a listener bound
 * to this activity. The ad banner is added before the switches are read.
 */
package app.pnd.mediatracker;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;

import app.share.handlers.BaseActivity;

import app.ads.AdManager;
import com.drasator.shareall.R;
import app.media2.AppPreferences;
import app.ui.listener.ImageAlertSwitchListener;
import app.ui.listener.VideoAlertSwitchListener;
import app.ui.listener.SoundSwitchListener;
import app.ui.listener.AppAlertSwitchListener;

public class SettingActivity extends BaseActivity {
    public Switch image,video,musicSwitch,apkSwitch;
    public LinearLayout adsbanner;
    public AppPreferences sharedPreferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_setting);
        getSupportActionBar().setHomeButtonEnabled(true);
        adsbanner=(LinearLayout)findViewById(R.id.adsbanner);
        adsbanner.addView(AdManager.getInstance().getBannerView(this));
        sharedPreferences=new AppPreferences(SettingActivity.this);
        image=(Switch)findViewById(R.id.switchPhoto);
        video=(Switch)findViewById(R.id.switchVideo);
        musicSwitch=(Switch)findViewById(R.id.switchMusic);
        apkSwitch=(Switch)findViewById(R.id.switchAPK);

        // A missing key counts as enabled, so on first launch all four switches appear on.
        image.setChecked(sharedPreferences.preferences
                .getBoolean("enable_image", true));
        video.setChecked(sharedPreferences.preferences
                .getBoolean("enable_video", true));
        musicSwitch.setChecked(sharedPreferences.preferences
                .getBoolean("enable_audio", true));
        apkSwitch.setChecked(sharedPreferences.preferences
                .getBoolean("enable_apk", true));

        // The listeners are attached only after setChecked, so setting the initial states at
        // startup triggers none of them.
        image.setOnCheckedChangeListener(new ImageAlertSwitchListener(SettingActivity.this));
        video.setOnCheckedChangeListener(new VideoAlertSwitchListener(SettingActivity.this));
        musicSwitch.setOnCheckedChangeListener(new SoundSwitchListener(SettingActivity.this));
        apkSwitch.setOnCheckedChangeListener(new AppAlertSwitchListener(SettingActivity.this));

    }


}
