/*
 * Shows a two-button prompt: sending opens the share dialog with the shared promo message and then
 * closes, while cancelling just closes.
 */
package com.drasator.shareall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads2.AdsHelper;
import app.promo2.AppSettings;

import com.drasator.shareall.R;

public class ShareLinkPromptActivity extends Activity {
  public TextView cancelButton, sendLinkButton;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.share_link_prompt);

    cancelButton   = (TextView) findViewById(R.id.share_cancel);
    sendLinkButton = (TextView) findViewById(R.id.send_link_btn);
    ImageView promptIcon = (ImageView) findViewById(R.id.iv_prompt_icon);

    sendLinkButton.setOnClickListener(
        view -> {
          new AdsHelper().showShareDialog(this, AppSettings.shareMessage);
          finish();
        });

    cancelButton.setOnClickListener(view -> finish());
  }

  /**
   * A new intent for the running instance replaces the stored one and rebuilds the activity, so
   * onCreate runs again with the new intent.
   */
  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    recreate();
  }
}
