package app.ui.listener;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.pnd.mediatracker.AudioLanding;
import com.drasator.shareall.R;

import java.io.File;

/**
 * Shows the name, date, size and path of the landing's audio file in a dialog.
 */
public class AudioDetailsListener implements View.OnClickListener {
    public final AudioLanding landing;

    public AudioDetailsListener(AudioLanding landing) {
        this.landing = landing;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(landing);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.detail_dialog);
        File file = new File(landing.helper.getFilePath());
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(file.getName());
        ((TextView) dialog.findViewById(R.id.tv_time)).setText(landing.formatDate(file.lastModified()));
        ((TextView) dialog.findViewById(R.id.tv_fileSize)).setText(file.length() / 1024 + " kb");
        ((TextView) dialog.findViewById(R.id.tv_path)).setText(file.getPath());
        dialog.show();
    }
}
