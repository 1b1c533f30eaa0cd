package app.share.handlers;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

import f.k.b.d.d.a.b_2;

/**
 * Failure handler that launches the resolution intent with request code 1001, which the result
 * handler must match.
 */
public class ResolvableFailureListener
    implements f.k.b.d.k.d_2
{
    public final BaseActivity baseActivity;
    
   public ResolvableFailureListener(final BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
    
    @Override
    public void d(final Exception ex) {
        if (ex instanceof f.k.b.d.d.a.h_2) {
            try {
                final b_2 apiException = (b_2)ex;
                final Activity baseActivity = this.baseActivity;
                final Status status = apiException.mStatus;
                // The resolution is launched only when status.ht() holds. A SendIntentException is
                // dropped silently.
                if (status.ht()) {
                    baseActivity.startIntentSenderForResult(status.zzi.getIntentSender(), 1001, null, 0, 0, 0);
                }
            }
            catch (final IntentSender.SendIntentException ex2) {}
        }
    }
}
