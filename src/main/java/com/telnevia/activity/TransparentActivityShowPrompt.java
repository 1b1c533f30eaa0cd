/*
 * Shows a prompt after a download, whose message, button label and click action depend on which
 * intent extras arrived. onCreate reads labels, file paths, dates and a count, then checks five
 * cases in order: mp4, apk, ppt, jpg, and a file count. Each matching case overwrites the text and
 * listener set by earlier cases, so the last match wins. If none matches, the button keeps its
 * layout text and gets no listener. onNewIntent recreates the activity so that a new intent
 * rebuilds the prompt.
 */
package com.telnevia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.PromptHomeClickListener;
import app.listeners.PromptInstallClickListener;
import app.listeners.PromptOpenClickListener;
import app.listeners.PromptPlayClickListener;
import app.listeners.PromptSettingsClickListener;
import app.listeners.PromptViewClickListener;

import com.drasator.shareall.R;

public class TransparentActivityShowPrompt extends Activity {

    public TextView downloadCountText;
    public String playPromptText;
    public String openPromptText;
    public String installPromptText;
    public String viewPromptText;
    public String successText;
    public String playLabel;
    public String installLabel;
    public String openLabel;
    public String viewLabel;
    public String viewAllLabel;
    public int size;
    public Button actionButton;
    public TextView cancelText;
    public ImageView settingsImage;
    public boolean downloadCompletePrompt;
    public String mp4Path;
    public String mp4Date;
    public String jpgPath;
    public String apkPath;
    public String pptPath;
    public String apkDate;
    public String pptDate;

    /**
     * Each static accessor returns one field of the given instance as set in onCreate. The result
     * is null, or false, before onCreate runs or when the extra was absent.
     */
    public static boolean isDownloadCompletePrompt(TransparentActivityShowPrompt prompt) {
        return prompt.downloadCompletePrompt;
    }

    public static String getMp4Date(TransparentActivityShowPrompt prompt) {
        return prompt.mp4Date;
    }

    public static String getMp4Path(TransparentActivityShowPrompt prompt) {
        return prompt.mp4Path;
    }

    public static String getApkPath(TransparentActivityShowPrompt prompt) {
        return prompt.apkPath;
    }

    public static String getPptPath(TransparentActivityShowPrompt prompt) {
        return prompt.pptPath;
    }

    public static String getJpgPath(TransparentActivityShowPrompt prompt) {
        return prompt.jpgPath;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.after_downloading_prompt);

        actionButton = (Button) findViewById(R.id.downloading_complete_click_btn);
        downloadCountText = (TextView) findViewById(R.id.txt_view_downloading_count);
        cancelText = (TextView) findViewById(R.id.after_download_cancel);
        settingsImage = (ImageView) findViewById(R.id.setting_in_complete_prompt);

        Intent intent = getIntent();
        if (intent != null) {
            // Each key is the same sentence its check below compares against. A case applies only
            // when the sender stored that exact text under that key. For example, the play case
            // needs the key "Click on play to see downloaded file" to hold that same string.
            playPromptText = intent.getStringExtra("Click on play to see downloaded file");
            installPromptText = intent.getStringExtra("Click on install to see downloaded file");
            openPromptText = intent.getStringExtra("Click on open to see downloaded file");
            viewPromptText = intent.getStringExtra("Click on view to see downloaded file");
            successText = intent.getStringExtra("Files successfully downloaded");
            playLabel = intent.getStringExtra("Play");
            installLabel = intent.getStringExtra("Install");
            openLabel = intent.getStringExtra("Open");
            viewLabel = intent.getStringExtra("View");
            viewAllLabel = intent.getStringExtra("View All");
            // This key ends with a space, and the sender must use it exactly. A missing extra
            // reads as false.
            downloadCompletePrompt = intent.getBooleanExtra("download complete prompt ", false);
            mp4Path = intent.getStringExtra("mp4path");
            jpgPath = intent.getStringExtra("jpgpath");
            pptPath = intent.getStringExtra("pptpath");
            apkPath = intent.getStringExtra("apkpath");
            mp4Date = intent.getStringExtra("mp4path_date");
            pptDate = intent.getStringExtra("pptpath_date");
            apkDate = intent.getStringExtra("apkpath_date");
            // A missing count reads as 0, which turns off the View All case.
            size = intent.getIntExtra("downloaded size",0);

            if (playLabel != null && mp4Path != null && mp4Date != null && playPromptText.equals("Click on play to see downloaded file")) {
                downloadCountText.setText(playPromptText);
                actionButton.setText(playLabel);
                actionButton.setOnClickListener(new PromptPlayClickListener(this));
            }
            // If both the mp4 and apk conditions hold, this case replaces the play text, label and
            // listener.
            if (installLabel != null && apkPath != null && apkDate != null && installPromptText.equals("Click on install to see downloaded file")) {
                downloadCountText.setText(installPromptText);
                actionButton.setText(installLabel);
                actionButton.setOnClickListener(new PromptInstallClickListener(this));
            }
            if (openLabel != null && pptPath != null && pptDate != null && openPromptText.equals("Click on open to see downloaded file")) {
                downloadCountText.setText(openPromptText);
                actionButton.setText(openLabel);
                actionButton.setOnClickListener(new PromptOpenClickListener(this));
            }
            // Unlike the other file cases, the jpg case needs no date extra.
            if (viewLabel != null && jpgPath != null && viewPromptText.equals("Click on view to see downloaded file")) {
                downloadCountText.setText(viewPromptText);
                actionButton.setText(viewLabel);
                actionButton.setOnClickListener(new PromptViewClickListener(this));
            }
            // With size 3, the text becomes "3 Files successfully downloaded", with the View All
            // label and the home listener, replacing any earlier match. A size of 0 or less skips
            // this case.
            if (viewAllLabel != null && successText.equals("Files successfully downloaded") && size > 0) {
                downloadCountText.setText(size + " " + successText);
                actionButton.setText(viewAllLabel);
                actionButton.setOnClickListener(new PromptHomeClickListener(this));
            }

        }

        // Settings and cancel are wired even when the intent is null, so the prompt can always be
        // closed.
        settingsImage.setOnClickListener(new PromptSettingsClickListener(this));

        cancelText.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        recreate();
    }
}
