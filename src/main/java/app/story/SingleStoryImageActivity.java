/*
 * Shows one saved story image and lets the user share it, post it as a story or delete it.
 * onCreate reads the bucketName extra into filePath, and also into data when it is a real path. It
 * loads the picture with Picasso and attaches this package's listener classes to the three
 * buttons. Those listeners call back through the public static accessors and showDeleteDialog, so
 * filePath and data must be set in onCreate before any button is pressed.
 */
package app.story;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.telnevia.whatsappstatus.helper.MediaData;
import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.media2.AppPreferences;
import app.media2.MediaLoader;
import app.util.AppUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class SingleStoryImageActivity extends AppCompatActivity {
    /**
     * Path of the shown image. It is set only when the bucketName extra is a file path, and
     * DeleteConfirmListener reads it to pick the file to remove.
     */
    public String data;
    public AppPreferences prefsHolder;
    public String filePath;
    public String mediaType;
    public File path;
    public ImageView singleImage;
    public Button setStoryButton, share, delete;

    public static String getFilePath(SingleStoryImageActivity activity) {
        return activity.filePath;
    }

    public static void triggerDeleteDialog(SingleStoryImageActivity activity) {
        activity.showDeleteDialog();
    }

    public static String getData(SingleStoryImageActivity activity) {
        return activity.data;
    }

    /**
     * Builds and shows the delete confirmation. Yes runs DeleteConfirmListener, which removes the
     * image and closes the activity; no runs CancelDialogListener.
     */
    public final void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String string = getResources().getString(R.string.delete_image);
        builder.setTitle(string);
        String string2 = getResources().getString(R.string.photo_delete_msg);
        builder.setMessage(string2);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DeleteConfirmListener(this));
        builder.setNegativeButton(getResources().getString(R.string.no), new CancelDialogListener(this));
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.singletap_layout_status);
        singleImage = findViewById(R.id.single_dp_image);
        delete = findViewById(R.id.delete_image);
        setStoryButton = findViewById(R.id.set_story);
        share = findViewById(R.id.share);
        prefsHolder = new AppPreferences(this);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.downloaded));
        toolbar.setTitleTextColor(-1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        List<MediaData> images = MediaLoader.queryImagesInBucket(this, "WhatsApp story ");
        HashMap hashMap = new HashMap();
        String currentDate = Long.toString(System.currentTimeMillis());
        Integer num = 0;
        ArrayList arrayList = new ArrayList();
        // Group the media into consecutive runs that share the same date
        for (int i = 0; i < images.size(); i++) {
            // Each image is compared with the date of the current run, which starts as the current
            // time in milliseconds. If isSameDay rejects the first image, key 0 gets an empty
            // list, so images dated D, D, E end up as key 1 = [D, D] and key 2 = [E].
            if (MediaLoader.isSameDay(currentDate, images.get(i).date)) {
                arrayList.add(images.get(i));
            } else {
                hashMap.put(num, arrayList);
                num = Integer.valueOf(num.intValue() + 1);
                arrayList = new ArrayList();
                arrayList.add(images.get(i));
                currentDate = images.get(i).date;
            }
            // The last run is stored only here, because the else branch stores a run only when a
            // new one begins; with no images the map stays empty.
            if (i == images.size() - 1) {
                hashMap.put(num, arrayList);
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The bucketName extra is either a file path or the literal string bucketName, and the
            // branch below tells the two apart.
            filePath = intent.getStringExtra("bucketName");
            if (Boolean.valueOf(intent.getExtras().getBoolean("noti_boolean")).booleanValue()) {
                Boolean.valueOf(false);
            }
        }
        // Any exception while choosing or loading the image is caught and ignored, so the buttons
        // below are still wired.
        try {
            if (filePath != null) {
                // In the literal case the image comes from the media_path preference instead,
                // falling back to the path NA when unset, and data stays null.
                if (filePath.equals("bucketName")) {
                    mediaType = getIntent().getExtras().getString("bucketName");
                    System.out.println("0529 checking let me check the Ladning page file " + prefsHolder.preferences.getString("media_path", "NA") + " " + mediaType);
                    Picasso.get().load(new File(prefsHolder.preferences.getString("media_path", "NA"))).fit().centerInside().into(singleImage);
                } else {
                    data = filePath;
                    Picasso.get().load(new File(filePath)).fit().centerInside().into(singleImage);
                    System.out.println("0529 checking loded image " + data);
                }
            }
        } catch (Exception e) {
        }

        share.setOnClickListener(new SingleStoryShareClickListener(this));
        setStoryButton.setOnClickListener(new ShareConfirmClickListener(this));
        delete.setOnClickListener(new DeleteClickListener(this));
        LinearLayout linearLayout = findViewById(R.id.adsbanner);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public static void shareImage(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, AppUtils.newStringBuilder("Download this cool app from https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString());
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
