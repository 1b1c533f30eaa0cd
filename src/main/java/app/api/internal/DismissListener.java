/*
 * Holds an ErrorResolutionRunnable and the Dialog it built; run passes one to target.Web.a for
 * code 18.
 */
package app.api.internal;

import android.app.Dialog;

public final class DismissListener {
    public final ErrorResolutionRunnable owner;
    public final Dialog dialog;

    public DismissListener(ErrorResolutionRunnable owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
