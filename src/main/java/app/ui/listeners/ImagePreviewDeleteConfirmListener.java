/*
 * Confirms deletion of the previewed image. It first passes the file to
 * AnalyticsHelper.deleteFromStore with the activity's content resolver and prints that call's
 * result. It then deletes the file itself, shows the image_delete toast and closes the preview.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.ImagePriview;

import app.util.AppUtils;
import analytics.util.AnalyticsHelper;

import java.io.File;

public class ImagePreviewDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ImagePriview activity;
    public final String filePath;

    public ImagePreviewDeleteConfirmListener(ImagePriview activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File f= new File(filePath);

        AppUtils.printConcat("asdf my path is here ",f, System.out);
        boolean delete = AnalyticsHelper.deleteFromStore(activity.getContentResolver(), new File(filePath));
        System.out.println("asdf my path is here01 "+ delete);
        f.delete();

        // The toast and finish run whatever either deletion returned, since neither boolean result
        // decides what happens next.
        Toast.makeText(activity,activity.getResources().getString(R.string.image_delete),Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
