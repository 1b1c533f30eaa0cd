/*
 * Shows an image file whose path arrives in the intent and lets separate listener classes rotate,
 * share or delete it. On back it can write the on-screen layout as a PNG into a "Video Downloader"
 * folder on external storage. onCreate reads the extras, loads the image with Picasso and passes
 * this activity to every click listener. The rotated and edited flags then decide in onKeyDown
 * whether the old stored image is removed and a new one saved. If read permission is missing,
 * saveEditedImage parks the bitmap in pendingBitmap and onRequestPermissionsResult writes it
 * later. An EventBus subscription finishes the activity on one particular MediaItemId.
 */
package com.telnevia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.listeners.BaseAlertActivity;
import app.listeners.EditImageCancelDialogListener;
import app.listeners.EditImageCloseClickListener;
import app.listeners.EditImageDeleteClickListener;
import app.listeners.EditImagePermissionDialogListener;
import app.listeners.EditImageRotateClickListener;
import app.listeners.EditImageShareClickListener;
import app.listeners.MediaScanLogListener;
import app.media2.MediaItemId;
import app.downloader.misc.PreferenceEditorHolder;

import analytics.util.AnalyticsHelper;

import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import app.ads.AdManager;
import app.promo2.AppSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditImageActivity extends BaseAlertActivity {
    public ImageView editImageView, backArrow;
    public RelativeLayout editLayout;
    public LinearLayout shareButton, rotateButton, deleteButton, adsbanner;
    /**
     * onKeyDown reads both flags to choose between saving and finishing, then resets both to false
     * once it has handled the back key.
     */
    public boolean rotated = false;
    public boolean edited = false;
    public Animation animation;
    /**
     * data is the source image path taken from the "edit_image" extra; savedPath is the absolute
     * path of the file most recently picked by saveEditedImage.
     */
    public String data, savedPath;
    public PreferenceEditorHolder prefs;
    /**
     * autoBackground comes from "boolean_auto_bg" and is copied into the "auto_download_launch"
     * preference in onCreate.
     */
    public boolean autoLaunch = false, autoBackground;
    public boolean fromInsta = false;
    /**
     * Target file of the latest save; onRequestPermissionsResult writes the deferred bitmap into
     * this same file.
     */
    public File file;
    /**
     * Holds a captured bitmap only while a permission request is pending, and is set back to null
     * once it has been written.
     */
    private Bitmap pendingBitmap;

    /**
     * The single autoLaunch argument is written to both "boolean_auto_bg" and "from_insta_page",
     * so those two always match. onCreate reads autoLaunch from "boolean_auto", which this intent
     * does not carry, so that field stays false.
     */
    public static Intent createIntent(Context context, boolean autoLaunch, String editPath, String fromPage) {

        Intent intent = new Intent(context, EditImageActivity.class);
        intent.putExtra("edit_image", editPath);
        intent.putExtra("boolean_auto_bg", autoLaunch);
        intent.putExtra("from_page", fromPage);
        intent.putExtra("from_insta_page", autoLaunch);
        return intent;
    }

    /**
     * Static accessors let listener classes change or read this activity's state. setEdited
     * returns its argument, so a caller can use the value inline.
     */
    public static boolean setEdited(EditImageActivity activity, boolean edited) {
        activity.edited = edited;
        return edited;
    }

    public static boolean isFromInsta(EditImageActivity activity) {
        return activity.fromInsta;
    }

    /**
     * The returned path may point to a file that is not yet written when the permission branch of
     * saveEditedImage defers the write.
     */
    public static String saveImage(EditImageActivity activity) {
        return activity.saveEditedImage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        editImageView = findViewById(R.id.edit_image);
        backArrow = findViewById(R.id.back_arrow);
        editLayout = findViewById(R.id.relativeeditimage);
        adsbanner = findViewById(R.id.adsbanner);

        // A bannerType of "1" selects a banner view; any other value adds a native ad to the same
        // container instead.
        if (AppSettings.bannerType.equalsIgnoreCase("1")) {
            adsbanner.addView(AdManager.getInstance().getBannerView(EditImageActivity.this));
        } else {
            adsbanner.addView(AdManager.getInstance().getNativeAd(EditImageActivity.this));
        }

        autoBackground = false;

        prefs = new PreferenceEditorHolder(this);
        // The flag is reset to false on every creation; onKeyDown sets it to true only after the
        // old image has been removed from the media store.
        prefs.editor.putBoolean("delete_boolean", false);
        prefs.editor.commit();
        prefs.setEditing(false);

        autoLaunch = getIntent().getBooleanExtra("boolean_auto", false);
        System.out.println("imageedit boolean auto " + autoLaunch);

        // Only when extras exist are data and fromInsta set and the image loaded. Without extras,
        // data stays null.
        if (getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("edit_image");
            autoBackground = getIntent().getExtras().getBoolean("boolean_auto_bg");
            System.out.println("my loggg herere 1234512345 " + autoBackground);

            getIntent().getStringExtra("from_page");
            fromInsta = getIntent().getBooleanExtra("from_insta_page", false);

            prefs.editor.putBoolean("auto_download_launch", autoBackground);
            prefs.editor.commit();
            Picasso.get().load(Uri.parse("file://" + data)).into(editImageView);
        }

        animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.edit_page_button_anim);

        rotateButton = findViewById(R.id.rotate_button);
        // Each listener receives this activity so it can reach the public fields and static
        // helpers above.
        rotateButton.setOnClickListener(new EditImageRotateClickListener(this));
        shareButton = findViewById(R.id.share_button);
        shareButton.setOnClickListener(new EditImageShareClickListener(this));
        deleteButton = findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(new EditImageDeleteClickListener(this));

        backArrow.setOnClickListener(new EditImageCloseClickListener(this));
    }


    /**
     * The new file name is the current time in milliseconds followed by the first matching suffix
     * of data. For example, with the clock at 1000 and data ending "fb.jpg", the name becomes
     * "1000fb.jpg".
     */
    public final String saveEditedImage() {
        String path = null;
        String fileName = null;

        if (data.endsWith("insta.jpg")) {
            fileName = System.currentTimeMillis() + "insta.jpg";
        } else if (data.endsWith("fb.jpg")) {
            fileName = System.currentTimeMillis() + "fb.jpg";
        } else if (data.endsWith("tum.jpg")) {
            fileName = System.currentTimeMillis() + "tum.jpg";
        } else if (data.endsWith("like.jpg")) {
            fileName = System.currentTimeMillis() + "like.jpg";
        } else if (data.endsWith("pin.jpg")) {
            fileName = System.currentTimeMillis() + "pin.jpg";
        }
        System.out.println("my checked path name " + data);

        // The target folder is "Video Downloader" directly under the external storage root. Both
        // branches below pick the same file in it and request a media scan before any bytes are
        // written.
        File sdCard = new File(Environment.getExternalStorageDirectory(), "/Video Downloader");

        System.out.println("edit save file path 1 " + sdCard);
        if (sdCard.exists()) {
            file = new File(sdCard, fileName);
            savedPath = file.getAbsolutePath();
            System.out.println("edit save file path 2 " + savedPath);
            file.getParentFile().mkdirs();
            MediaScannerConnection.scanFile(this,
                    new String[]{savedPath}, null,
                    new MediaScanLogListener(this));
        } else {
            sdCard.mkdir();
            file = new File(sdCard, fileName);
            savedPath = file.getAbsolutePath();
            System.out.println("edit save file path 3 " + savedPath);
            MediaScannerConnection.scanFile(this,
                    new String[]{savedPath}, null,
                    new MediaScanLogListener(this));
        }

        // The layout's drawing cache is copied into a new bitmap, so the saved image is the layout
        // exactly as it is drawn now, rotation included.
        editLayout.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(editLayout.getDrawingCache());
        System.out.println("edit save file path 4 " + bitmap);

        path = savedPath;
        // Without read permission the file is written only once it is granted, but the path is
        // still returned. The request uses code 12345, which onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            pendingBitmap = bitmap;
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
            }, 12345);
        } else {
            //------------ code for save image ----------------------

            FileOutputStream ostream = null;
            try {
                ostream = new FileOutputStream(file);
                // PNG is lossless, so Android ignores the quality value 100 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally whether or not compress threw; a failure to
                // close is only logged.
                if (ostream != null) {
                    try {
                        ostream.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return path;
    }

    @Override
    public int getLayoutId() {
        return R.layout.editimageactivity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    public void shareImage(Activity activity, Uri imageUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Download this cool app from https://play.google.com/store/apps/details?id="
                + activity.getPackageName());

        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // When both flags are set but read permission is missing, permission is requested and
            // the method returns without saving. The flags stay set, so the next back press tries
            // again.
            if (rotated && edited && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 12345);
                return false;
            }
            // The old stored image is removed from the media store through AnalyticsHelper. Only
            // when that reports success are delete_boolean set and the file itself deleted; the
            // new image is then saved and its path recorded either way.
            if (rotated && edited) {
                System.out.println("rotate images");

                File file = new File(prefs.getImagePath());
                System.out.println("on destroy called edit image 2");
                boolean d = AnalyticsHelper.deleteFromStore(getContentResolver(), new File(prefs.getImagePath()));
                System.out.println("on destroy called edit image 3 "+d);
                if (d) {
                    System.out.println("on destroy called edit image 4");
                    prefs.editor.putBoolean("delete_boolean", true);
                    prefs.editor.commit();
                    file.delete();
                    System.out.println("on destroy called edit image 5 "+file.isDirectory());
                }
                saveEditedImage();
                prefs.setImagePath(savedPath);
                System.out.println("rotate images " + prefs.getImagePath());
                prefs.setEditing(false);

            } else if (rotated && !edited) {
                saveEditedImage();
                prefs.setImagePath(savedPath);
                System.out.println("rotate images " + prefs.getImagePath());
                prefs.setEditing(false);
            } else {
                finish();
            }
            rotated = false;
            edited = false;
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent must run before recreate so that the recreated activity's onCreate reads the
        // new extras rather than the old ones.
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.recreate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The deferred bitmap is written only for request 12345, only while one is pending and
        // only if read permission is now granted. Clearing it afterwards prevents a second write.
        if (requestCode == 12345 && pendingBitmap != null && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            try (FileOutputStream ostream = new FileOutputStream(file)) {
                pendingBitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            pendingBitmap = null;
        }
        // grantResults[0] belongs to CAMERA, the first entry in both requests made here. The
        // dialog therefore appears when that permission is denied, or when the request returns
        // empty results.
        if (requestCode == 12345 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            alertDialog.setTitle(getResources().getString(R.string.permission_title));
            alertDialog.setMessage(getResources().getString(R.string.wait_for_permission));
            alertDialog.setPositiveButton(getResources().getString(R.string.yes), new EditImagePermissionDialogListener(this));

            alertDialog.setNegativeButton(getResources().getString(R.string.no), new EditImageCancelDialogListener(this));

            AlertDialog alert = alertDialog.create();
            alert.show();
        }
    }

    /**
     * Because the subscription is sticky, a MediaItemId posted while this activity was stopped is
     * delivered as soon as onStart registers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onEvent(MediaItemId mediaItemIdEvent) {
        if (mediaItemIdEvent.id == 111111L) {
            // Changing the id on the shared event object stops the same sticky instance from
            // finishing an activity again if it is delivered once more.
            mediaItemIdEvent.id = 111110L;
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // register here and unregister in onStop bracket the visible lifetime, so events arrive
        // only between onStart and onStop.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Any leftover sticky MediaItemId is discarded so that the next registration, here or in
        // another subscriber, does not receive it.
        MediaItemId stickyEvent = EventBus.getDefault().getStickyEvent(MediaItemId.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }
}
