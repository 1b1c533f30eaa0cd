/*
 * Handles the yes button of the share confirmation. It turns the activity's filePath into a
 * FileProvider content uri and sends it as a JPEG stream in an ACTION_SEND intent limited to one
 * target package. It shows a toast when no activity there can take the intent. After a successful
 * start it schedules ShareResetTask 800 ms later.
 */
package app.story;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class WhatsAppShareClickListener implements DialogInterface.OnClickListener {
    public final ShareConfirmClickListener shareConfirmClickListener;

    public WhatsAppShareClickListener(ShareConfirmClickListener shareConfirmClickListener) {
        this.shareConfirmClickListener = shareConfirmClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // The content URI is built from the activity's filePath, which onCreate reads from the
        // bucketName extra.
        Uri uri = FileProvider.getUriForFile(this.shareConfirmClickListener.singleImageActivity, "com.drasator.shareall.provider", new File(SingleStoryImageActivity.getFilePath(this.shareConfirmClickListener.singleImageActivity)));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setPackage("com.whatsapp");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/jpeg");
        // The read grant lets the receiving app open the content uri, which it could not read
        // through file permissions.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ShareConfirmClickListener shareConfirmClickListener = this.shareConfirmClickListener;
        try {
            shareConfirmClickListener.singleImageActivity.startActivity(intent);
            // Handler() binds to the current thread's looper; dialog clicks run on the main
            // thread, which has one.
            new Handler().postDelayed(new ShareResetTask(this), 800);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(shareConfirmClickListener.singleImageActivity, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }
}
