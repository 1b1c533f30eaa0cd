/*
 * Plays the local video whose path arrives in the "filepath" extra and shows the file name in the
 * date view. The base class adds a banner ad. onActivityResult and onResume restart or close
 * playback, based on results from other screens and on VideoCompletedPrompt.isPromptShown.
 */
package com.telnevia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.listeners.BaseAlertActivity;

import com.telnevia.customprompt.VideoCompletedPrompt;
import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.drasator.shareall.R;

import java.io.File;
import java.io.IOException;

public class VideoActivity extends BaseAlertActivity {

    public LinearLayout linearLayout;
    public TextView date;
    public FullscreenVideoLayout videoLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife fills linearLayout, date and videoLayout here, so any use of those fields
        // must come after this call.
        ButterKnife.bind(this);
        new FullscreenVideoLayout(this);
        videoLayout.setActivity(this);
        addBannerAd(linearLayout);


        Intent intent = getIntent();
        if (intent != null) {
            String filePath = intent.getStringExtra("filepath");
            System.out.println("ImagePreview.onCreate" + filePath);
            if (filePath != null) {
                Uri uri = Uri.parse(filePath);
                try {
                    videoLayout.setVideoURI(uri);
                    videoLayout.setShouldAutoplay(true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The text view shows only the last path segment. For example, "/x/clip.mp4" shows
                // "clip.mp4".
                String name = new File(filePath).getName();
                date.setText(name);
            }
        }
    }

    public void setBackClick() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Code 11 with OK closes the screen and code 21 does nothing. Code 13 with OK restarts
        // playback, and any other code 13 result closes the screen.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            finish();
        }
        else if (requestCode == 21 && resultCode == RESULT_OK) {

        }
        else if (requestCode == 13) {
            if (resultCode == RESULT_OK) {
                videoLayout.start();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        // The flag is cleared after the restart, so later resumes do not restart playback again.
        // It is checked before super.onResume runs.
        if (VideoCompletedPrompt.isPromptShown) {
            videoLayout.start();
            VideoCompletedPrompt.isPromptShown = false;
        }
        super.onResume();
    }
}
