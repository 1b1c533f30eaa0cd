/*
 * Starts ToolsPromptActivity from MainActivity with an explicit Intent and afterwards requests a
 * full ad from AdManager. Unlike the neighbouring MainActivity card listeners, this click logs no
 * analytics event.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.ToolsPromptActivity;

public class MainToolsListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainToolsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ToolsPromptActivity.class);
        activity.startActivity(i);
        AdManager.getInstance().showFullAds(activity, false);
    }
}
