package app.pnd.mediatracker;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;

import ui.compat.base.BaseActivity;

import app.ads.AdManager;
import app.ui.listener.AppPreferences;
import app.ui.listener.ViewIds;
import app.ui.listener.LayoutIds;
import app.ui.listener.DebugSwitchListener;
import app.ui.listener.VideoSwitchListener;
import app.ui.listener.MusicSwitchListener;
import app.ui.listener.ApkSwitchListener;

public class SettingActivity extends BaseActivity {
    public Switch image,video,musicSwitch,apkSwitch;
    public LinearLayout adsbanner;
    public AppPreferences sharedPreferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.media_setting);
        getActionBarView().setHomeButtonEnabled(true);
        adsbanner=(LinearLayout)findViewById(ViewIds.adsbanner);
        // The settings screen uses its own banner view from AdManager, unlike the landing screens.
        adsbanner.addView(AdManager.getInstance().getSettingBannerView(this));
        sharedPreferences=new AppPreferences(SettingActivity.this);
        image=(Switch)findViewById(ViewIds.switchPhoto);
        video=(Switch)findViewById(ViewIds.switchVideo);
        musicSwitch=(Switch)findViewById(ViewIds.switchMusic);
        apkSwitch=(Switch)findViewById(ViewIds.switchAPK);

        // Each switch mirrors its preference key. A missing key counts as true, so every media
        // type starts enabled.
        image.setChecked(sharedPreferences.preferences
                .getBoolean("enable_image", true));
        video.setChecked(sharedPreferences.preferences
                .getBoolean("enable_video", true));
        musicSwitch.setChecked(sharedPreferences.preferences
                .getBoolean("enable_audio", true));
        apkSwitch.setChecked(sharedPreferences.preferences
                .getBoolean("enable_apk", true));

        // Listeners are attached only after the initial setChecked calls, so loading the stored
        // state does not fire them.
        image.setOnCheckedChangeListener(new DebugSwitchListener(SettingActivity.this));
        video.setOnCheckedChangeListener(new VideoSwitchListener(SettingActivity.this));
        musicSwitch.setOnCheckedChangeListener(new MusicSwitchListener(SettingActivity.this));
        apkSwitch.setOnCheckedChangeListener(new ApkSwitchListener(SettingActivity.this));

    }


}
