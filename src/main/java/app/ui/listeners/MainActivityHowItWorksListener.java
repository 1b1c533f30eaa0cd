package app.ui.listeners;

import android.view.View;

import app.ads.AdManager;

import com.drasator.shareall.activity.MainActivity;

public class MainActivityHowItWorksListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public MainActivityHowItWorksListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // A failure to show the dialog is swallowed so the full-screen ad below still runs.
        try {
            new InformationDialog(activity).show();
        } catch (Exception e) {
        }
        AdManager.getInstance().showFullAds(activity, false);
    }

}
