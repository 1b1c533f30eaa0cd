/*
 * Shows a prompt with a checkbox and an open-browser control. Checkbox changes go to
 * BrowserAlertCheckedListener with this activity, while the open-browser control is bound by
 * ButterKnife to setOpen_broswer, which opens a web search address with an empty query in a
 * browser and closes the prompt.
 */
package com.telnevia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.drasator.shareall.R;

import app.listeners.BrowserAlertCheckedListener;
import app.downloader.misc.PreferenceEditorHolder;

public class BrowserAlertActivity extends AppCompatActivity {

    public CheckBox mCheckbox;
    public PreferenceEditorHolder helper;
    @Override
    public void onCreate(Bundle b)
    {
        super.onCreate(b);
        setContentView(R.layout.activity_browser_alert);
        ButterKnife.bind(this);
        // Created before the listener is attached, so it already exists when the first check
        // change arrives.
        helper=new PreferenceEditorHolder(this);
        mCheckbox.setOnCheckedChangeListener(new BrowserAlertCheckedListener(this));
    }
    public void setOpen_broswer()
    {
        String url = "https://www.google.com/search?q=";
        Uri webIntent = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, webIntent);
        startActivity(launchBrowser);
        finish();
    }
}
