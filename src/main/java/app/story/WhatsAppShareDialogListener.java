/*
 * Positive-button handler for the share confirmation. It decodes the story at the activity's
 * current counter, saves it to a temporary file through the activity, and sends it with
 * ACTION_SEND as image/jpeg to package com.whatsapp, granting read permission on the URI. If no
 * activity handles that intent, a toast asks the user to install the app. Otherwise an empty
 * runnable is posted 800 ms later.
 */
package app.story;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;

import java.io.IOException;

public class WhatsAppShareDialogListener implements DialogInterface.OnClickListener {
    /**
     * Used only to reach listener.activity, which supplies the story files and the counter.
     */
    public final ShareConfirmDialogClickListener listener;

    public WhatsAppShareDialogListener(ShareConfirmDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only ActivityNotFoundException is caught here. Other exceptions from the lookup or the
        // decode propagate out of onClick.
        try {
            // Path of the currently shown story image
            String selectedImagePath = NotificationStoryActivity.getStoryFiles(listener.activity)
                    .get(NotificationStoryActivity.getCounter(listener.activity)).getAbsolutePath();

            Bitmap myBitmap = BitmapFactory.decodeFile(selectedImagePath);
            Uri myUrl = null;
            try {
                // An IOException is printed, and the intent is still sent with a null stream
                // extra.
                myUrl = listener.activity.saveBitmapToTemp(listener.activity, myBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Create the intent to share to WhatsApp
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, myUrl);
            whatsappIntent.setType("image/jpeg");
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            listener.activity.startActivity(whatsappIntent);

            // Post an empty callback after a short delay
            new Handler().postDelayed(new EmptyRunnable(this), 800L);

        } catch (ActivityNotFoundException ex) {
            // Handle the case where WhatsApp is not installed
            Toast.makeText(listener.activity, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }
}
