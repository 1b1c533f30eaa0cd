package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.SmartTools;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

import app.util.AppUtils;

public class JunkCleanClickListener implements View.OnClickListener {
    public final SmartTools tools;

    public JunkCleanClickListener(SmartTools tools) {
        this.tools = tools;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivityByClass(tools, JunkCleanActivity.class);
        // SmartTools.showFullAds runs after the junk-clean screen is started, the same order as
        // other tool handlers.
        SmartTools.showFullAds(tools);
    }
}
