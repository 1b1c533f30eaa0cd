/*
 * Handles a dialog choice by sending the user to an external link, optionally closing the activity
 * behind the dialog.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.promo2.AppSettings;

/**
 * Opens AppSettings.appLink and then cancels the dialog.
 */
public class OpenLinkDialogListener implements DialogInterface.OnClickListener {
    public final boolean finishActivity;
    public final Context context;

    public OpenLinkDialogListener(DialogHost host, Context context, boolean finishActivity) {
        this.context = context;
        this.finishActivity = finishActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(AppSettings.appLink));
        // This runs before cancel, so if no app handles the link the ActivityNotFoundException
        // escapes and the dialog stays open.
        context.startActivity(intent);
        dialog.cancel();
        // Requires context to be an Activity whenever finishActivity is true.
        if (finishActivity)
            ((Activity) context).finish();
    }
}
