/*
 * Opens a dialog showing a video file's name, last-modified time, size and path whenever the
 * attached view is clicked. The path is read from the landing screen's media helper at click time,
 * so each click shows the file that is current then.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.pnd.mediatracker.VideoLanding;
import com.drasator.shareall.R;

import java.io.File;

public class VideoDetailClickListener implements View.OnClickListener {

    public final VideoLanding landing;

    public VideoDetailClickListener(VideoLanding videoLanding) {
        landing = videoLanding;
    }

    @Override
    public void onClick(View view) {
        Dialog detail_dialog = new Dialog(landing);
        detail_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        detail_dialog.setContentView(R.layout.detail_dialog);
        File dir = new File(VideoLanding.accessMediaHelper(landing).getFilePath());
        long date = dir.lastModified();
        // Integer division by 1024 truncates: a 5000-byte file shows as 4 kb, and anything under
        // 1024 bytes shows as 0 kb. The variable holds a size, not a date.
        long nDate = dir.length() / 1024;


        TextView tv_title = (TextView) detail_dialog.findViewById(R.id.tv_title);
        TextView tv_time = (TextView) detail_dialog.findViewById(R.id.tv_time);
        TextView tv_fileSize = (TextView) detail_dialog.findViewById(R.id.tv_fileSize);
        TextView tv_path = (TextView) detail_dialog.findViewById(R.id.tv_path);
        tv_title.setText(dir.getName());
        tv_time.setText(VideoLanding.accessFormatDate(landing, date));
        tv_fileSize.setText(nDate + " kb");
        tv_path.setText(dir.getPath());
        detail_dialog.show();
    }
}
