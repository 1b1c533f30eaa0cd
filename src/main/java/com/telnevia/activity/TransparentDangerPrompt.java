/*
 * Warns that turning off the feature stops automatic downloads of videos and images from social
 * media, using two 15sp text lines and one button. The button's action lives in
 * DangerPromptCloseListener, which receives this activity. Nothing in this file changes a setting
 * itself.
 */
package com.telnevia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.listeners.DangerPromptCloseListener;

import com.drasator.shareall.R;

public class TransparentDangerPrompt extends Activity {

    public TextView disableText1;
    public TextView disableText2;
    public Button disableButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.downloading_disable_prompt);

        disableText1 = findViewById(R.id.textview_downloading_disable1);
        disableText2 = findViewById(R.id.textview_downloading_disable2);
        disableButton =  findViewById(R.id.disable_download_btn);

        disableText1.setText("Disabling this will stop you from downloading videos/images automatically from social media platforms.");
        // With one argument, setTextSize uses scaled pixels, so 15 follows the user's font-size
        // setting.
        disableText1.setTextSize(15);
        disableText2.setText(getResources().getString(R.string.downloading_disable_msg4));
        disableText2.setTextSize(15);

        disableButton.setOnClickListener(new DangerPromptCloseListener(this));
    }
}
