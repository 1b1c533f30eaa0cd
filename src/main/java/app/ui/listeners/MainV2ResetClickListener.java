package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivityV2;

public class MainV2ResetClickListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainV2ResetClickListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Transfer state is reset first, then the bottom state bar shows again.
        MainActivityV2.resetFragments(activity);
        activity.showBottomBar();
    }
}
