/*
 * Displays the path, extension, last-modified date and size of the file named by the "filepath"
 * extra, then adds a native ad and loads an ad. The views are injected by ButterKnife through
 * FileInformationActivity_ViewBinding, whose back listener leads to setBack.
 */
package com.telnevia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.downloader.AppUtils;
import app.listeners.BaseAlertActivity;

import butterknife.ButterKnife;

import com.drasator.shareall.R;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public class FileInformationActivity extends BaseAlertActivity {

    public TextView mFilePath;
    public TextView mFileDate;
    public TextView mFileExtension;
    public TextView mFileSize;

    public LinearLayout mAdsLayout;

    public String filepath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields remain null until this bind call fills them, so it must come before any
        // setText below.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            filepath = intent.getStringExtra("filepath");
            if (filepath != null) {
                mFilePath.setText(filepath);
                // FilenameUtils.getExtension returns an empty string, not null, for a non-null
                // path with no extension. Such a file therefore shows blank text rather than the
                // fallback message.
                String ext = FilenameUtils.getExtension(filepath);
                if (ext != null) {
                    mFileExtension.setText(ext);
                } else {
                    mFileExtension.setText("No Extension Found");
                }
                // For a path that does not exist, File.lastModified and File.length both return 0,
                // and those zeros are what get formatted and shown.
                mFileDate.setText(AppUtils.formatDate(new File(filepath).lastModified()));
                mFileSize.setText(AppUtils.formatFileSize(new File(filepath).length()));
            }
        }

        // The ad is added whether or not a file path was supplied.
        addNativeAd(mAdsLayout);
        loadAd();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_file_information;
    }


    public void setBack(){
        finish();
    }

}
