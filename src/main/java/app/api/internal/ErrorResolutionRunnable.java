/*
 * Takes one connection failure down the first branch that applies. If ht() holds, it starts a
 * resolution activity; if Web accepts the code, it shows a dialog; for a code other than 18, it
 * hands the failure to eeb. For code 18, it builds a dialog and registers a DismissListener.
 */
package app.api.internal;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

import app.api.internal.Q;
import app.api.internal.i_2;
import app.api.internal.n_2;

/**
 * Handles a connection failure for a lifecycle callback: starts the resolution
 * activity, shows an error dialog, or hands the failure on.
 */
public final class ErrorResolutionRunnable implements Runnable {
    public final ErrorInfo errorInfo;
    public final Q target;
    public static final int REQUEST_CODE_CONNECTION_FAILURE_RESOLUTION = 1;

    public ErrorResolutionRunnable(Q target, ErrorInfo errorInfo) {
        this.target = target;
        this.errorInfo = errorInfo;
    }

    @Override
    public final void run() {
        // While target.sS is false, nothing is done.
        if (!target.sS) return;
        ConnectionResult result = errorInfo.connectionResult;
        // This check runs before the dialog path, so a result that passes ht() never reaches
        // Web.Bd. The activity's outcome comes back under request code 1.
        if (result.ht()) {
            target.Teb.startActivityForResult(
                    GoogleApiActivity.a(target.getActivity(), result.zzi, errorInfo.requestCode,
                            false), REQUEST_CODE_CONNECTION_FAILURE_RESOLUTION);
            return;
        }
        // zzh is the error code. A null dialog ends the run without showing anything; otherwise it
        // is shown under the tag "GooglePlayServicesErrorDialog".
        if (target.Web.Bd(result.zzh)) {
            f.k.b.d.d.c_2 availability = target.Web;
            Activity activity = target.getActivity();
            Q lifecycleFragment = target;
            i_2 taskFragment = lifecycleFragment.Teb;
            int errorCode = result.zzh;
            Dialog dialog =
                    f.k.b.d.d.c_2.a(activity, errorCode, f.k.b.d.d.b.e_2.a(taskFragment, availability.a(activity, errorCode, ""), 2),
                            lifecycleFragment);
            if (dialog == null) return;
            f.k.b.d.d.c_2.a(activity, dialog, "GooglePlayServicesErrorDialog", lifecycleFragment);
            return;
        }
        // Every code that no earlier branch took, except 18, goes to eeb with the stored request
        // code.
        if (result.zzh != 18) {
            int requestCode = errorInfo.requestCode;
            ((n_2) target).eeb.a(result, requestCode);
            return;
        }
        // The dialog is created before the listener, so the DismissListener can carry it.
        Dialog dialog = f.k.b.d.d.c_2.a(target.getActivity(), target);
        target.Web.a(target.getActivity().getApplicationContext(),
                new DismissListener(this, dialog));
    }
}
