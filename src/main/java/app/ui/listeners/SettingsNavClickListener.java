package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.SettingsActivity;
import com.drasator.shareall.activity.SmartTools;

import app.util.AppUtils;

public class SettingsNavClickListener implements View.OnClickListener {
    public final SmartTools tools;

    public SettingsNavClickListener(SmartTools tools) {
        this.tools = tools;
    }

    @Override
    public void onClick(View v) {
        // Opens settings, then calls SmartTools.showFullAds, the same order as the SmartTools tool
        // handlers.
        AppUtils.startActivityByClass(tools, SettingsActivity.class);
        SmartTools.showFullAds(tools);
    }
}
