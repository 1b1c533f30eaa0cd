/*
 * Success handler for a location-settings check. When the activity's permission callback is set,
 * its onFinish runs; with a null callback the success is ignored. The response object is never
 * read.
 */
package app.share.handlers;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public class LocationSuccessListener
    implements OnSuccessListener<LocationSettingsResponse>
{

    @Override
    public void onSuccess(LocationSettingsResponse response)
    {
        if(BaseActivity.getPermissionCallback( baseActivity) != null)
            BaseActivity.getPermissionCallback( baseActivity).onFinish();
    }

    public final BaseActivity baseActivity;

    public LocationSuccessListener(BaseActivity baseactivity)
    {
        baseActivity = baseactivity;
    }
}
