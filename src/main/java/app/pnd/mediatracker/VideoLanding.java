/*
 * Shows one video file, whose path comes from AppPreferences, as a thumbnail with play, edit,
 * delete, share and details buttons, plus an ad banner. onCreate creates the preferences helper
 * before any path lookup, checks that the file exists and loads a full-screen-kind thumbnail. It
 * then attaches click listeners that each receive this activity, and the play and edit listeners
 * also receive the File. The static access methods give those listeners the helper, date
 * formatting and share text.
 */
package app.pnd.mediatracker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.AdManager;
import app.media2.AppPreferences;
import app.ui.listener.DrawableIds;
import com.drasator.shareall.R;
import core.module.tracker.VideoDeleteClickListener;
import app.ui.listener.VideoDetailClickListener;
import core.module.tracker.VideoEditClickListener;
import app.ui.listener.VideoPlayClickListener;
import core.module.tracker.VideoShareClickListener;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class VideoLanding extends Activity {

    /**
     * These views are bound in onCreate and stay null until setContentView has run.
     */
    public ImageView iv_media, iv_edit, iv_delete, iv_share, iv_details;
    
    public LinearLayout adsbanner;
    public AppPreferences mediaHelper;

    // Static accessors used by the click listeners.
    public static AppPreferences accessMediaHelper(VideoLanding landing) {
        return landing.mediaHelper;
    }

    public static String accessShareText(VideoLanding landing) {
        return landing.buildShareText();
    }

    /**
     * Renders an epoch-millisecond time as day, month and four-digit year joined by hyphens, using
     * a Calendar in the device's default time zone.
     */
    public final String formatDate(long milliSeconds) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(milliSeconds);
        return DateFormat.format("dd-MM-yyyy", calendar).toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature request must come before setContentView, because Android rejects it
        // once content has been added.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_observer);
        AdManager.getInstance().initAds(this, null);
        // This is created before the views are read because every later file path lookup goes
        // through it.
        mediaHelper = new AppPreferences(this);
        iv_media = (ImageView) findViewById(R.id.iv_media);
        iv_edit = (ImageView) findViewById(R.id.edit);
        iv_delete = (ImageView) findViewById(R.id.delete);
        iv_share = (ImageView) findViewById(R.id.share);
        iv_details = (ImageView) findViewById(R.id.details);
        // When the file is missing, a toast shows and finish() is requested, but finish does not
        // end onCreate, so the listeners and the banner below are still attached.
        if (new File(mediaHelper.getFilePath()).exists()) {
            Bitmap preview_bitmap = ThumbnailUtils.createVideoThumbnail(mediaHelper.getFilePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            // createVideoThumbnail returns null when the file cannot be decoded as video, and a
            // default drawable then fills the view.
            if (preview_bitmap != null) {
                iv_media.setImageBitmap(preview_bitmap);
            } else {
                iv_media.setImageResource(DrawableIds.iv_default);
            }
            iv_media.setImageBitmap(ThumbnailUtils.createVideoThumbnail(mediaHelper.getFilePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));
        } else {
            Toast.makeText(this, "File Does Not Exist", Toast.LENGTH_SHORT).show();
            finish();
        }
        iv_share.setOnClickListener(new VideoShareClickListener(this));
        iv_delete.setOnClickListener(new VideoDeleteClickListener(this));
        // One File object is shared by the play and edit listeners, so both act on the same path.
        File file = new File(mediaHelper.getFilePath());
        iv_media.setOnClickListener(new VideoPlayClickListener(this, file));
        iv_edit.setOnClickListener(new VideoEditClickListener(this, file));
        iv_details.setOnClickListener(new VideoDetailClickListener(this));
        adsbanner = (LinearLayout) findViewById(R.id.adsbanner);
        // The banner view comes from the shared AdManager, which was initialised above with this
        // activity.
        adsbanner.addView(AdManager.getInstance().getBannerView(this));
    }

    public static String accessFormatDate(VideoLanding landing, long milliSeconds) {
        return landing.formatDate(milliSeconds);
    }

    public final String buildShareText() {
        return "I'm using ShareAll,Download it from https://play.google.com/store/apps/details?id=com.example.shareall";
    }
}
