package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.SmartTools;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import app.util.AppUtils;

public class BatchUninstallClickListener implements View.OnClickListener {
    public final SmartTools tools;

    public BatchUninstallClickListener(SmartTools smartTools) {
        this.tools = smartTools;
    }

    @Override
    public void onClick(View v) {
        // Starts the batch uninstaller before SmartTools.showFullAds runs, the same order used by
        // other SmartTools handlers.
        AppUtils.startActivityByClass(tools, BatchUninstaller.class);
        SmartTools.showFullAds(tools);
    }
}
