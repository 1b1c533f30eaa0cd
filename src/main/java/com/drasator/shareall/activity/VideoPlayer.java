/*
 * Plays one video given as a file path in the video extra, showing its file name and, when a
 * timedate extra is present, a formatted timestamp, with share and delete actions and a banner ad.
 * onCreate also prepares two folders under a Livideo directory on external storage, asks the media
 * scanner to scan each, and keeps the second, hidden one as copyPath. copyRecursive and copyFile
 * copy files and, while collectPaths is on, record destinations in copiedPaths; onResume turns
 * that recording off. On destroy the whole copyPath tree is deleted and the list cleared, so
 * anything copied there lasts only as long as this activity.
 */
package com.drasator.shareall.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.share.handlers.BaseActivity;
import app.ui.listeners.VideoPlayerCloseListener;
import app.ui.listeners.ShareVideoClickListener;
import app.ui.listeners.VideoPlayerDeleteListener;
import app.ui.listeners.VideoPlayerScanListener;
import app.ui.listeners.VideoPlayerCancelListener;
import app.ui.listeners.VideoDeleteConfirmListener;
import app.ui.listeners.MediaScanCompletedListener;
import app.util.AppUtils;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.drasator.shareall.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VideoPlayer extends BaseActivity {
  /**
   * Pattern: abbreviated month, two-digit day, year, two spaces, then 12-hour time with an AM/PM
   * marker.
   */
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
  public Uri videoUri;
  public File path;
  public ImageView backButton;
  public LinearLayout shareLayout, deleteLayout;
  public FullscreenVideoLayout videoLayout;
  /**
   * When true, copyFile appends destination paths to copiedPaths; onResume sets it back to false.
   */
  public boolean collectPaths = false;
  public File file;
  public String savePath, copyPath, timeDate;
  public ArrayList<String> copiedPaths;

  public TextView fileNameText, date;
  public LinearLayout videoBannerAds;

  /**
   * These static accessors give code holding the player access to its fields; the setters return
   * the value they store.
   */
  public static boolean setCollectPaths(VideoPlayer player, boolean collectPaths) {
    player.collectPaths = collectPaths;
    return collectPaths;
  }

  public static String getCopyPath(VideoPlayer player) {
    return player.copyPath;
  }

  public static ArrayList<String> getCopiedPaths(VideoPlayer player) {
    return player.copiedPaths;
  }

  public static void requestDelete(VideoPlayer player) {
    player.showDeleteDialog();
  }

  public static File getPath(VideoPlayer player) {
    return player.path;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    videoUri = Uri.parse(intent.getStringExtra("video"));
    Bundle bundle = intent.getExtras();
    boolean VideoStory = bundle.getBoolean("boolean_videogallery");

    copiedPaths = new ArrayList<String>();
    // Kept as the decimal text of the long extra, or null when it is absent, so the default 0 is
    // never used.
    timeDate = intent.hasExtra("timedate") ? String.valueOf(intent.getLongExtra("timedate", 0)) : null;

    // finish() does not stop onCreate, so a video value of "0" still runs the rest of this method
    // before the activity closes.
    if (String.valueOf(videoUri).equalsIgnoreCase("0")) {
      finish();
    }

    setContentView(R.layout.videofragment_video_player);

    Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar_main_video);
    myToolbar.setTitle("Video Stroy");
    myToolbar.setTitleTextColor(Color.WHITE);

    setSupportActionBar(myToolbar);

    date = (TextView) findViewById(R.id.date);
    backButton = (ImageView) findViewById(R.id.back);
    backButton.setOnClickListener(new VideoPlayerCloseListener(this));
    // The name shown is the last segment of the raw video extra read as a file path.
    File videoFile = new File(intent.getStringExtra("video"));
    fileNameText = (TextView) findViewById(R.id.fileName);
    fileNameText.setText(videoFile.getName());
    videoLayout = (FullscreenVideoLayout) findViewById(R.id.videoview);
    FullscreenVideoLayout new1 = new FullscreenVideoLayout(this);
    SeekBar seekBar = (SeekBar) findViewById(R.id.vcv_seekbar);

    videoBannerAds = (LinearLayout) findViewById(R.id.video_banner_ads);

    ImageButton imgSize = (ImageButton) findViewById(R.id.vcv_img_fullscreen);
    ImageButton imgPlay = (ImageButton) findViewById(R.id.vcv_img_play);
    TextView txtTotal = (TextView) findViewById(R.id.vcv_txt_total);
    TextView txtTimer = (TextView) findViewById(R.id.vcv_txt_elapsed);

    shareLayout = (LinearLayout) findViewById(R.id.share_video);
    deleteLayout = (LinearLayout) findViewById(R.id.delete_video);

    addBannerAd(videoBannerAds);

    videoLayout.setActivity(this);

    // Both scans read savePath, so each must run before savePath is reassigned. The visible folder
    // path is then replaced by the hidden one.
    File fileAnotherDir = new File(Environment.getExternalStorageDirectory(), "/Livideo/");
    // Livideo is created with mkdir only when missing; in both branches savePath then names the
    // subfolder, which is handed to the scanner by path.
    if (fileAnotherDir.exists()) {
      file = new File(fileAnotherDir, "WhatsApp story livideo/");
      savePath = file.getAbsolutePath();
      file.getParentFile().mkdirs();
      scanSaveFolder();
    } else {
      fileAnotherDir.mkdir();
      file = new File(fileAnotherDir, "WhatsApp story livideo/");
      savePath = file.getAbsolutePath();
      System.out.println("my file saved path " + savePath);
      scanSaveFolder();
    }

    File fileAnotherFile = new File(Environment.getExternalStorageDirectory(), "/Livideo/");
    if (fileAnotherFile.exists()) {
      file = new File(fileAnotherFile, ".WhatsApp story livideo/");
      savePath = file.getAbsolutePath();
      file.getParentFile().mkdirs();
      scanHiddenSaveFolder();
    } else {
      fileAnotherFile.mkdir();
      file = new File(fileAnotherFile, ".WhatsApp story livideo/");
      savePath = file.getAbsolutePath();
      System.out.println("my file saved path " + savePath);
      scanHiddenSaveFolder();
    }

    // copyPath keeps the hidden folder path, the last value savePath was given, and onDestroy
    // deletes everything under it.
    copyPath = savePath;

    videoLayout.reset();

    // The layout is reset first, then the URI is loaded with autoplay on.
    onUriPlayingMode(videoUri);

    ///////////////////////////////////share Video /////////////////////////////////////////////////

    shareLayout.setOnClickListener(new ShareVideoClickListener(this));


    if (timeDate != null) {
      // timedate must parse as a long, or NumberFormatException ends onCreate here.
      AppUtils.setFormattedFloat(Long.parseLong(timeDate), dateFormat, date);
    }

    deleteLayout.setOnClickListener(new VideoPlayerDeleteListener(this));
  }

  /**
   * Builds and shows a yes/no dialog; the deletion itself is left to the listener on the positive
   * button.
   */
  public final void showDeleteDialog() {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

    alertDialog.setTitle(getResources().getString(R.string.delete_video));
    alertDialog.setMessage(getResources().getString(R.string.video_delete_msg));

    alertDialog.setPositiveButton(getResources().getString(R.string.yes),
        new VideoDeleteConfirmListener(this));

    alertDialog.setNegativeButton(getResources().getString(android.R.string.no),
        new VideoPlayerCancelListener(this));

    alertDialog.create().show();
  }

  /**
   * An IOException from setting the URI is only logged, so the screen stays open with no video
   * loaded.
   */
  public void onUriPlayingMode(Uri uri) {
    try {
      Log.d("VideoActivity", "Test onUriPlayingMode.." + uri);
      videoLayout.setVideoURI(uri);
      videoLayout.setShouldAutoplay(true);
    } catch (IOException e) {
      Log.d("VideoActivity", "Hello onCreate catch " + e.getMessage());
      e.printStackTrace();
    }
  }

  /**
   * Both scan methods send the current savePath with an mp4 MIME type and differ only in the
   * completion listener.
   */
  public final void scanSaveFolder() {
    String paths_arr[] = new String[] { savePath };
    String mimeType[] =
        new String[] { "video/mp4" };
    MediaScannerConnection.scanFile(this, paths_arr, mimeType, new VideoPlayerScanListener(this));
  }

  public final void scanHiddenSaveFolder() {
    String paths_arr[] = new String[] { savePath };
    String mimeType[] =
        new String[] { "video/mp4" };
    MediaScannerConnection.scanFile(this,
        paths_arr,
        mimeType,
        new MediaScanCompletedListener(this));
  }

  /**
   * Creates missing parent folders and the destination file, then copies every byte of src into
   * it. FileOutputStream truncates an existing dst first, so an existing file is overwritten
   * rather than appended to.
   */
  public void copyFile(File src, File dst, boolean moveit) throws IOException {
    if (!dst.getParentFile().exists()) {
      dst.getParentFile().mkdirs();
    }
    System.out.println("MY LOG CHECK 01");
    if (collectPaths) {
      copiedPaths.add(dst.getPath());
    }
    if (!dst.exists()) {
      dst.createNewFile();
      System.out.println("MY LOG CHECK 02 ggfahsdgfahj " + dst.getPath());
      if (collectPaths) {
        copiedPaths.add(dst.getPath());
      }
    } else {
      System.out.println("MY LOG CHECK override");
    }

    FileChannel inChannel = null;
    FileChannel outChannel = null;

    try {
      System.out.println("MY LOG CHECK 03");
      inChannel = new FileInputStream(src).getChannel();
      outChannel = new FileOutputStream(dst).getChannel();

      outChannel.transferFrom(inChannel, 0, inChannel.size());
    } finally {
      // Whichever channels were opened are closed here, even when opening the output or the
      // transfer throws.
      if (inChannel != null) {
        inChannel.close();
        System.out.println("MY LOG CHECK 04");
      }
      if (outChannel != null) {
        System.out.println("MY LOG CHECK 05");
        outChannel.close();
      }
    }
  }

  /**
   * Deletes children before their directory, since a non-empty directory cannot be deleted.
   * Returns false for null or missing input, otherwise the AND of every delete while still trying
   * the rest: for a folder holding a and b where a fails, the result is false, b is removed and
   * the folder stays.
   */
  public final boolean deleteRecursive(File fileOrDirectory) {
    System.out.println("");
    boolean deleted = true;

    if (fileOrDirectory == null) return false;

    if (!fileOrDirectory.exists()) return false;

    if (fileOrDirectory.isDirectory()) {
      for (File child : fileOrDirectory.listFiles()) {
        deleted &= deleteRecursive(child);
      }

      deleted &= fileOrDirectory.delete();
    } else if (fileOrDirectory.isFile()) {
      deleted &= fileOrDirectory.delete();
    }
    return deleted;
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override public void onPause() {
    super.onPause();

    System.out.println("on pause");
  }

  /**
   * Each return to the foreground stops path recording and restarts playback.
   */
  @Override public void onResume() {
    super.onResume();
    collectPaths = false;

    System.out.println("on resume");
    System.out.println("on resume my uri is here delete " + videoUri);
    videoLayout.start();
  }

  @Override public void onRestart() {
    super.onRestart();

    System.out.println("on restart");
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // Releases the shared ad manager, then removes the hidden copy folder with all its contents
    // and empties the recorded path list.
    AdManager.getInstance().release();

    if (copyPath != null) {
      File file = new File(copyPath);
      deleteRecursive(file);
      Log.d("VideoActivity", "Hello onDestroy copy path " + copiedPaths.size());
    }

    copiedPaths.clear();
    Log.d("VideoActivity", "Hello onDestroy  " + copiedPaths.size());
  }

  public static Uri getVideoUri(VideoPlayer player) {
    return player.videoUri;
  }

  public static File setPath(VideoPlayer player, File path) {
    player.path = path;
    return path;
  }

  /**
   * Mirrors srcPath into dstPath. A file goes to dstPath/name, and a directory becomes
   * dstPath/name with each child copied into it recursively: srcPath /s/clip holding v.mp4 with
   * dstPath /d yields /d/clip/v.mp4. Exceptions are caught and printed, so a failure leaves a
   * partial copy and the caller is not told.
   */
  public void copyRecursive(String srcPath, String dstPath, boolean moveit) {
    try {
      File file = new File(srcPath);
      File dstFile = new File(dstPath, file.getName());

      if (file.isDirectory()) {
        String files[] = file.list();
        int filesLength = files.length;

        for (int i = 0; i < filesLength; i++) {
          String src = (new File(file, files[i])).getPath();
          String dst = dstFile.getPath();
          copyRecursive(src, dst, moveit);
          System.out.println("my video dir if " + src + " " + dst);
        }
      } else {
        copyFile(file, dstFile, moveit);
        System.out.println("my video dir else " + file.getPath() + " " + dstFile.getPath());
      }
    } catch (Exception e) {
      System.out.println("qsdafqhakj " + e);
      e.printStackTrace();
    }
  }
}
