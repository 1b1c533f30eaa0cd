/*
 * Shows an image whose path is read from AppPreferences, decoding the whole file with
 * BitmapFactory, and records the "media_type" intent extra. It wires share, delete, edit and
 * details controls, as well as a tap on the image itself, to listeners that receive this activity,
 * and it adds an ad banner. If the stored file is missing, it shows a toast and finishes.
 */
package app.pnd.mediatracker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import app.ui.listener.ImageDeleteListener;
import app.ui.listener.ImageDetailsListener;
import app.ui.listener.ImageEditListener;
import app.ui.listener.ImageMediaListener;
import app.ui.listener.ImageShareListener;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class ImageLanding extends Activity {

    public ImageView iv_details,iv_media,iv_delete,iv_share,editButton;
    public LinearLayout adsbanner;
    public String mediaType;
   public AppPreferences helper;
    public final String shareMessage(){
        return "I'm using ShareAll,Download it from https://play.google.com/store/apps/details?id=com.example.filesharer";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_observer);
        AdManager.getInstance().initAds(ImageLanding.this, null);

        helper=new AppPreferences(ImageLanding.this);
        iv_media=(ImageView)findViewById(R.id.iv_media);

        editButton=(ImageView)findViewById(R.id.edit);
        iv_delete=(ImageView)findViewById(R.id.delete);
        iv_share=(ImageView)findViewById(R.id.share);
        iv_details=(ImageView)findViewById(R.id.details);
        TextView audioName=(TextView) findViewById(R.id.audio_name);
        TextView fileSize=(TextView) findViewById(R.id.audio_size);
        Button play=(Button)findViewById(R.id.btn_play);
        Bitmap media;
        if(getIntent()!=null){
            // mediaType is kept in a public field. In this method it appears only in the log line
            // below.
            mediaType=getIntent().getExtras().getString("media_type");
            System.out.println("let me check the Ladning page file "+helper.getFilePath()+" "+mediaType);
            File inputFile=new File(helper.getFilePath());
            if(inputFile.exists()){
                // decodeFile loads the image at full resolution and returns null when the file
                // cannot be decoded.
                media=BitmapFactory.decodeFile(helper.getFilePath());
                iv_media.setImageBitmap(media);
            }else{
                Toast.makeText(this,"File Does Not Exist",Toast.LENGTH_SHORT).show();
                // finish() does not end onCreate, so the listeners and the banner below are still
                // set up before the activity closes.
                finish();
            }

        }

        iv_share.setOnClickListener(new ImageShareListener(ImageLanding.this));
        iv_delete.setOnClickListener(new ImageDeleteListener(ImageLanding.this));
        editButton.setOnClickListener(new ImageEditListener(ImageLanding.this));
        iv_details.setOnClickListener(new ImageDetailsListener(ImageLanding.this));
        iv_media.setOnClickListener(new ImageMediaListener(ImageLanding.this));

        adsbanner=(LinearLayout)findViewById(R.id.adsbanner);
        adsbanner.addView(AdManager.getInstance().getBannerView(this));
    }






    /**
     * Formats epoch milliseconds as day-month-year using an English-locale calendar in the default
     * time zone.
     */
    public final String formatDate(long dateLong){
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(dateLong);
        String date = DateFormat.format("dd-MM-yyyy", calendar).toString();
        return date;
    }
}
