/*
 * Answers a location prompt. Confirm opens the system location settings and cancel skips them, but
 * both finish the current activity, so neither choice keeps this screen open.
 */
package app.share.handlers;

import android.content.Intent;

import app.share.listener.ActionListener;

public class LocationSettingsListener
    implements ActionListener
{

    @Override
    public void onCancel()
    {
        baseActivity.finish();
    }

    @Override
    public void onConfirm()
    {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        baseActivity.startActivity(intent);
        baseActivity.finish();
    }

    public final BaseActivity baseActivity;

    public LocationSettingsListener(BaseActivity baseactivity)
    {
        baseActivity = baseactivity;
    }
}
