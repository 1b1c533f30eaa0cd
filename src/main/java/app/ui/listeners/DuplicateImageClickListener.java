package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.SmartTools;
import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import app.util.AppUtils;

public class DuplicateImageClickListener implements View.OnClickListener {
    public final SmartTools tools;

    public DuplicateImageClickListener(SmartTools tools) {
        this.tools = tools;
    }

    @Override
    public void onClick(View v) {
        // Starts the duplicate-image finder, then calls SmartTools.showFullAds, matching the other
        // SmartTools tool handlers.
        AppUtils.startActivityByClass(tools, DuplicateImageActivity.class);
        SmartTools.showFullAds(tools);
    }
}
