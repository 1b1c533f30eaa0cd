package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.SmartTools;
import com.drasator.shareall.cachecleaner.CleanerActivity;

import app.util.AppUtils;

public class CleanerClickListener implements View.OnClickListener {
    public final SmartTools tools;

    public CleanerClickListener(SmartTools tools) {
        this.tools = tools;
    }

    @Override
    public void onClick(View v) {
        // Opens the cache cleaner screen, then calls SmartTools.showFullAds, the same order as
        // other tool handlers.
        AppUtils.startActivityByClass(tools, CleanerActivity.class);
        SmartTools.showFullAds(tools);
    }
}
