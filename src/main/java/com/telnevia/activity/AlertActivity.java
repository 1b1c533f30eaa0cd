/*
 * Shows an action prompt for one received file whose path arrives as the "filepath" intent extra.
 * onCreate picks a button label and icon by testing substrings of that path and, when a network is
 * available, asks for a native ad in mAdsLayout. The bound click targets then call setOkButton,
 * setShare, setFileInfo or setCancelButton, each reading the path stored by onCreate. setOkButton
 * repeats the substring tests to choose either an in-app viewer or an outside app. Every handler
 * except setShare normally closes the prompt.
 */
package com.telnevia.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.drasator.shareall.R;

import app.listeners.BaseAlertActivity;
import app.downloader.AppUtils;

import java.io.File;

public class AlertActivity extends BaseAlertActivity {
    @Override
    public int getLayoutId(){
        return R.layout.activity_alert;
    }
    public TextView appInstall;
    public ImageView mImageView;
    public LinearLayout mAdsLayout;
    /**
     * Set only in onCreate from the "filepath" extra; every button handler reads it, so they all
     * depend on onCreate having run with that extra present.
     */
    public String path;
    /**
     * Assigned only by the API 24+ install path in setOkButton.
     */
    public Uri apkUri;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills appInstall, mImageView and mAdsLayout and wires the four click targets through
        // AlertActivity_ViewBinding; the label and icon calls below need those fields to be set.
        ButterKnife.bind(this);
        PreferenceManager.getDefaultSharedPreferences(this).edit();
        Intent mIntent=getIntent();
        if(mIntent!=null)
        {
            path=mIntent.getStringExtra("filepath");
            // Matching is by substring anywhere in the path and the first matching branch wins, so
            // "clip.apk.mp4" is labelled Install rather than Play.
            if ((path.contains(".apk")||path.contains(".xapk")))
            {
                PackageManager pm = getPackageManager();
                // Reads package metadata from the archive without installing it; when the file
                // cannot be parsed as a package, pi is null and the else branch gives the same
                // Install label and icon.
                PackageInfo pi =
                        pm.getPackageArchiveInfo(path, 0);
                if (pi != null) {
                    ApplicationInfo ai = pi.applicationInfo;
                    // point the info at the archive so icon and label can be loaded from it
                    ai.sourceDir = path;
                    ai.publicSourceDir = path;
                    ai.loadIcon(pm);
                    String name= (String) pi.applicationInfo
                            .loadLabel(pm);
                    System.out.println("AlertActivity.initalize" + name);
                    appInstall.setText("Install");
                    mImageView.setImageResource(R.drawable.install);
                }
                else {
                    appInstall.setText("Install");
                    mImageView.setImageResource(R.drawable.install);
                }
            }
            else
            if ((path.contains(".jpg")||path.contains(".png")||path.contains(".JPG")
                    || path.contains(".JPEG")||path.contains(".jpeg")||path.contains("webp"))) {
                appInstall.setText("View");
                mImageView.setImageResource(R.drawable.alert_view);
            } else if ((path.contains(".3gp")||path.contains(".mpg")
                    ||path.contains(".mpeg")||path.contains(".mpe")||path.contains(".mp4")
                    ||path.contains(".avi")||path.contains(".mp3")||path.contains(".mkv")
                    ||path.contains(".wav")||path.contains(".gif")||path.contains(".m4a"))) {
                appInstall.setText("Play");
                mImageView.setImageResource(R.drawable.alert_play);
            } else {
                appInstall.setText("Open");
                mImageView.setImageResource(R.drawable.alert_view);
            }

            System.out.println("AlertActivity.onCreate" + path);
        }
        // The ad request is skipped entirely when AppUtils reports no network, leaving mAdsLayout
        // as inflated.
        if (AppUtils.isNetworkConnected(this))
            addNativeAd(mAdsLayout);
    }


    public void setCancelButton(){
        finish();
    }
    /**
     * Hands the same path to FileInformationActivity under the same key and closes the prompt so
     * Back does not return to it.
     */
    public void setFileInfo(){
        Intent info=new Intent(AlertActivity.this,FileInformationActivity.class);
        info.putExtra("filepath",path);
        startActivity(info);
        finish();
    }
    public void setOkButton(){
        // The first test matches onCreate's, so a file labelled Install always goes to the
        // installer here.
        File file=new File(path);
        if ((path.contains(".apk")||path.contains(".xapk")))
        {
            if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N){
                apkUri = FileProvider.getUriForFile(getApplicationContext(),
                        "com.drasator.shareall.provider",file);
                System.out.println("AlertActivity.setOkButton apkuri003" + apkUri);
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent2);
            } else {
                // Below API 24 the URI is rebuilt from the public Downloads directory plus the
                // file name only, so for path /sdcard/Share/app.apk the installer receives
                // Downloads/app.apk.
                Uri apkuri = Uri.parse("file://" + (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + file.getName()));
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setDataAndType(apkuri, "application/vnd.android.package-archive");
                startActivity(i);
            }
            finish();
        }
        else if ((path.contains(".jpg")||path.contains(".png")||path.contains(".JPG")
                ||path.contains(".JPEG")||path.contains(".jpeg")||path.contains(".webp")||path.contains(".jpg.temp"))) {
                // Images open in the in-app ImagePreview screen, with the path passed on under the
                // same key.
                Intent intent=new Intent(AlertActivity.this,ImagePreview.class);
                intent.putExtra("filepath",path);
                System.out.println(new StringBuilder("AlertActivity.setOkButton")
                        .append(path).toString());
                startActivity(intent);
                finish();
        }else if ((path.contains(".3gp")||path.contains(".mpg")
                ||path.contains(".mpeg")||path.contains(".mpe")||path.contains(".mp4")
                ||path.contains(".avi")||path.contains(".mkv")
                ||path.contains(".gif"))) {
            // Video and .gif paths go to the in-app VideoActivity with the path under the same
            // key.
            Intent intent=new Intent(AlertActivity.this,VideoActivity.class);
            intent.putExtra("filepath",path);
            System.out.println(new StringBuilder("AlertActivity.setOkButton")
                    .append(path).toString());
            startActivity(intent);
            finish();
        }else if ((path.contains(".mp3")||path.contains(".wav")||path.contains(".raw")||path.contains(".m4a"))) {
            try {
                System.out.println("AlertActivity.setOkButton mp3");
                // Audio is handed to an outside player: the content URI's extension decides the
                // MIME type, e.g. ".../song.mp3" gives "mp3" and then "audio/mpeg"; an unknown
                // extension leaves the type null.
                Uri data = FileProvider.getUriForFile(getApplicationContext(), "com.drasator.shareall.provider",file);
                Intent mediaIntent = new Intent(Intent.ACTION_VIEW);
                mediaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String extension =  MimeTypeMap.getFileExtensionFromUrl(data.toString());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                mediaIntent.setDataAndType(data, mimeType);
                startActivity(mediaIntent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Intent intent=new Intent(Intent.ACTION_VIEW);
            Uri contentUri=null;
            // Every remaining type is opened by an outside app through a content URI, with the
            // MIME type chosen from the path below.
            contentUri = FileProvider.getUriForFile(this,"com.drasator.shareall.provider",
                    new File(path));
            System.out.println("AlertActivity.setOkButton pathfind " + contentUri);
            // Substring tests make ".doc" also catch ".docx", and likewise ".ppt" and ".xls" catch
            // ".pptx" and ".xlsx", so report.xlsx gets application/vnd.ms-excel.
            if ((path.contains(".doc") || path.contains(".docx"))) {
                // Word document
                intent.setDataAndType(contentUri, "application/msword");
            }
            else if(path.contains(".pdf")) {
                // PDF file
                intent.setDataAndType(contentUri, "application/pdf");
            }
            else if(path.contains(".ppt") || path.contains(".pptx")) {
                // Powerpoint file
                System.out.println("AlertActivity.setOkButton powerpoint");
                intent.setDataAndType(contentUri, "application/vnd.ms-powerpoint");
            }
            else if((path.contains(".xls") || path.contains(".xlsx"))) {
                // Excel file
                intent.setDataAndType(contentUri, "application/vnd.ms-excel");
            }
            else if(path.contains(".zip")) {
                // ZIP file
                intent.setDataAndType(contentUri, "application/zip");
            }
            else if(path.contains(".rar")) {
                // RAR file
                intent.setDataAndType(contentUri, "application/zip");
            }
            else if(path.contains(".rtf")) {
                // RTF file
                intent.setDataAndType(contentUri, "application/rtf");
            }
            else if((path.contains(".wav") || path.contains(".mp3"))) {
                // WAV or MP3 audio file
                intent.setDataAndType(contentUri, "audio/x-wav");
            }
            else if(path.contains(".gif")) {
                // GIF file
                intent.setDataAndType(contentUri, "image/gif");
            }
            else if(path.contains(".txt")) {
                // Text file
                intent.setDataAndType(contentUri, "text/plain");
            }
            else if(path.contains(".csv")) {
                // CSV file
                intent.setDataAndType(contentUri, "application/csv");
            }
            else {
                intent.setDataAndType(contentUri, "application/*");
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No handler for this type of file.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }
    /**
     * Shares the file through a chooser with a wildcard type; unlike the other handlers it leaves
     * the prompt open.
     */
    public void setShare(){
        Uri apkuri = FileProvider.getUriForFile(this,"com.drasator.shareall.provider",new File(path));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,apkuri);
        startActivity(Intent.createChooser(shareIntent, "Share..."));
    }
}
