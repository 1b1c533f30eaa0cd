/*
 * Positive-button handler that sends the activity's video to WhatsApp. It builds an ACTION_SEND
 * intent limited to the com.whatsapp package, attaches videoUri as the stream extra, and grants
 * read permission on it. It then starts the intent and posts ShareDelayRunnable 800 ms later. If
 * no activity handles the intent, a toast asks the user to install WhatsApp.
 */
package app.video.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

public class ShareWhatsAppClickListener implements DialogInterface.OnClickListener {
    public final GalleryShareClickListener parent;

    public ShareWhatsAppClickListener(GalleryShareClickListener galleryShareClickListener) {
        parent = galleryShareClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.STREAM", parent.activity.videoUri);
        // The last setType wins, so the intent goes out as video/*.
        intent.setType("video/*");
        // The flag lets the receiving app open the stream Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        try {
            parent.activity.startActivity(intent);
            // This is reached only when startActivity did not throw.
            new Handler().postDelayed(new ShareDelayRunnable(ShareWhatsAppClickListener.this), 800);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(parent.activity, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();

        }


    }
}
