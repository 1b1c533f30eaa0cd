/*
 * Shows details of an audio file whose path is read from AppPreferences: its embedded cover art,
 * the stored "media_name" and a rounded size. It then wires the share, delete, play, edit and
 * details controls to listeners that receive this activity, and adds an ad banner. The file path
 * is read twice, once for display and once for the play and edit listeners. Listeners are attached
 * whether or not the file exists.
 */
package app.pnd.mediatracker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;
import com.drasator.shareall.R;
import app.media2.AppPreferences;
import app.ui.listener.AudioDeleteListener;
import app.ui.listener.AudioDetailsListener;
import app.ui.listener.AudioEditListener;
import app.ui.listener.AudioPlayListener;
import app.ui.listener.DrawableIds;
import app.ui.listener.AudioShareListener;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class AudioLanding extends Activity {

    public Button play;
    public ImageView iv_details,iv_media,iv_delete,iv_share,editButton;
    public TextView audioName,fileSize;
    public LinearLayout adsbanner;
    public AppPreferences helper;

    /**
     * Returns fixed share text that does not depend on the file being shown.
     */
    public final String shareMessage(){
        return "I'm using ShareAll,Download it from https://play.google.com/store/apps/details?id=com.example.filesharer";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_observer);
        AdManager.getInstance().initAds(AudioLanding.this, null);

        helper=new AppPreferences(AudioLanding.this);
        iv_media=(ImageView)findViewById(R.id.iv_media);

        editButton=(ImageView)findViewById(R.id.edit);
        iv_delete=(ImageView)findViewById(R.id.delete);
        iv_share=(ImageView)findViewById(R.id.share);
        iv_details=(ImageView)findViewById(R.id.details);
        audioName=((TextView) findViewById(R.id.audio_name));
        fileSize=(TextView) findViewById(R.id.audio_size);
        play=(Button)findViewById(R.id.btn_play);
        // The path comes from stored preferences rather than the intent, so whatever path was last
        // saved is the one displayed.
        File itemFile = new File(helper.getFilePath());

        // When the file is missing, only a toast is shown and the activity stays open; the
        // listeners below are still attached.
        if(itemFile.exists()){
            MediaMetadataRetriever m = new MediaMetadataRetriever();
            BitmapFactory.Options options = new BitmapFactory.Options();
            m.setDataSource(getApplicationContext(), Uri.fromFile(itemFile));
            byte[] art = null;
            // getEmbeddedPicture returns null when the file has no artwork, in which case the
            // image view keeps its layout default. The default drawable is used only when artwork
            // bytes exist but cannot be decoded.
            art = m.getEmbeddedPicture();

            if (art != null) {
                Bitmap songImage = BitmapFactory
                        .decodeByteArray(art, 0, art.length, options);
                if(songImage!=null){
                    iv_media.setImageBitmap(songImage);
                }else{
                    iv_media.setImageResource(DrawableIds.iv_default);
                }
            }
            // "NA" is shown when no media name has been stored.
            String name=helper.preferences.getString("media_name","NA");
            audioName.setText(name);

            // Both divisions are integer divisions. For example, 3,500,000 bytes gives 3417 KB,
            // which is at least 1024, so it becomes 3 and shows "3 Mb". 500,000 bytes gives 488
            // and shows "488 Kb". Files under 1024 bytes show "0 Kb".
            long x = computeSize(itemFile)/1024;
            String size=null;
            if(x>=1024){
                x/=1024;
                size=x+" Mb";
            }else{
                size=x+" Kb";
            }
            fileSize.setText(size);
        }else{
            Toast.makeText(this,"File Does Not Exist",Toast.LENGTH_SHORT).show();
        }


        iv_share.setOnClickListener(new AudioShareListener(AudioLanding.this));
        iv_delete.setOnClickListener(new AudioDeleteListener(AudioLanding.this));
        File playFile = new File(helper.getFilePath());
        play.setOnClickListener(new AudioPlayListener(AudioLanding.this, playFile));
        editButton.setOnClickListener(new AudioEditListener(AudioLanding.this, playFile));
        iv_details.setOnClickListener(new AudioDetailsListener(AudioLanding.this));
        adsbanner=(LinearLayout)findViewById(R.id.adsbanner);
        adsbanner.addView(AdManager.getInstance().getBannerView(this));

    }
    /**
     * Returns the length of a plain file, or for a directory the recursive sum of the lengths of
     * every file beneath it.
     */
    public  static long computeSize(File path) {
        long s = 0;
        if (path.isDirectory()) {
            for (File f : path.listFiles())
                s += computeSize(f);
        } else {
            s = path.length();
        }
        return s;
    }

    /**
     * Formats epoch milliseconds as day-month-year, for example 01-02-2020, using an
     * English-locale calendar in the default time zone.
     */
    public final String formatDate(long dateLong){
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(dateLong);
        String date = DateFormat.format("dd-MM-yyyy", calendar).toString();
        return date;
    }

}
