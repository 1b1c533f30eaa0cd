/*
 * Logs an analytics event for the drawer share item, then opens a share dialog carrying the static
 * AppSettings.shareMessage text.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import app.ads2.AdsHelper;
import app.promo2.AppSettings;

import analytics.util.AnalyticsHelper;


public class MainActivityShareListener implements View.OnClickListener 
{
    public final Activity activity;

    public MainActivityShareListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_Share");
        new AdsHelper().showShareDialog(activity, AppSettings.shareMessage);
    }
}
