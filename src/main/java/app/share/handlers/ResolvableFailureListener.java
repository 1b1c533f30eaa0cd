/*
 * Failure handler for a location-settings check. When the exception is a ResolvableApiException,
 * it launches the status's resolution intent for the user. Any other exception is ignored.
 */
package app.share.handlers;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public class ResolvableFailureListener
    implements OnFailureListener
{
    public final BaseActivity baseActivity;
    
   public ResolvableFailureListener(final BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
    
    @Override
    public void onFailure(final Exception ex) {
        if (ex instanceof ResolvableApiException) {
            try {
                final ResolvableApiException apiException = (ResolvableApiException)ex;
                final Activity baseActivity = this.baseActivity;
                final Status status = apiException.getStatus();
                // The resolution is launched only when status.hasResolution() holds. A SendIntentException is
                // dropped silently.
                if (status.hasResolution()) {
                    // The result arrives in the activity's onActivityResult under request code
                    // 1001. The null fill-in intent and zero flags launch the intent sender
                    // unchanged.
                    baseActivity.startIntentSenderForResult(status.getResolution().getIntentSender(), 1001, null, 0, 0, 0);
                }
            }
            catch (final IntentSender.SendIntentException ex2) {}
        }
    }
}
