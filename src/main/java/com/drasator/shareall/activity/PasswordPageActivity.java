/*
 * Locks the app behind a numeric PIN entered on an on-screen keypad. onCreate loads the saved PIN
 * from preferences and closes at once when none is set. Otherwise each keypad tap edits the
 * EditText, and onTextChanged, registered as its watcher, compares the text with the saved PIN. A
 * match clears BaseActivity.sessionStopped, starts MainActivity when the "from_splash" extra is
 * true, and finishes. A full-length wrong entry shows an error. A recovery button adds a
 * security-answer fragment, and a banner ad is shown when the analytics and ad checks allow it.
 */
package com.drasator.shareall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdManager;
import com.app.share.util.Prefs;
import com.drasator.shareall.R;

import app.share.handlers.BaseActivity;
import analytics.util.AnalyticsHelper;
import app.filebrowser.fragment.SecurityAnswerFragment;
import app.filebrowser.util.FileUtils;

public class PasswordPageActivity extends AppCompatActivity implements TextWatcher {

    public AdManager adsManager;
    public EditText pinInput;
    /**
     * Saved PIN from "PREF_SAVE_PASSWORD"; an empty string means no PIN is set.
     */
    public String password;


    @Override
    public void onBackPressed() {
        // After the default back handling, the home screen is started, so back leaves to the
        // launcher rather than to the screen beneath.
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Appends the pressed button's label and caps the input at six characters; taps beyond that
     * are ignored.
     */
    public void onClickKeyPadButton(View view) {
        if (pinInput.length() < 6) {
            StringBuffer sb = new StringBuffer();
            sb.append(pinInput.getText().toString());
            sb.append(((Button) view).getText().toString());
            pinInput.setText(sb.toString());
        }

    }

    /**
     * Removes the last character if there is one, and clears any wrong-PIN error either way.
     */
    public void onClickKeyPadButtonBack(View view) {
        if (pinInput.length() > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append(pinInput.getText().toString());
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                pinInput.setText(sb);
            }
        }

        pinInput.setError(null);
    }

    public void onClickKeyPadButtonCross(View view) {
        pinInput.setText("");
        pinInput.setError(null);
    }

    public void onClickPasswordRecovery(View view) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, new SecurityAnswerFragment());
        fragmentTransaction.addToBackStack(null);
        // Committing with state loss lets the fragment be added even after state has been saved;
        // addToBackStack lets back remove it again.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       if (getSupportActionBar() != null) {
            getSupportActionBar().hide();

        }

        setContentView(R.layout.activity_password_page);
        pinInput = (EditText) findViewById(R.id.etv_pin);
        FrameLayout fl = (FrameLayout) findViewById(R.id.container);
        pinInput.addTextChangedListener(this);

        password = Prefs.getStringPref(this, "PREF_SAVE_PASSWORD", "");
        // The forgot-password button is shown only when recovery was enabled in preferences.
        if (Prefs.getBooleanPref(this, "PREF_PASSWORD_RECOVERY_ENABLE", false)) {
            findViewById(R.id.ibtn_forget_password).setVisibility(View.VISIBLE);
        }
        // No PIN set: skip the lock screen
        if (TextUtils.isEmpty(password)) {
            // finish() does not return early, so the ad setup below still runs before the activity
            // closes.
            BaseActivity.sessionStopped = false;
            if (getIntent().getBooleanExtra("from_splash", false)) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            finish();
        }

        // Ads need both the analytics flag and FileUtils.canShowAds; otherwise adsManager stays
        // null, which onDestroy checks for.
        if (AnalyticsHelper.enabled) {
            adsManager = AdManager.getInstance();

            LinearLayout banner = (LinearLayout) findViewById(R.id.adsbanner);

            if (FileUtils.canShowAds(this)) {
                if (banner != null) {
                    banner.setVisibility(View.VISIBLE);
                    banner.addView(adsManager.getBannerView(this));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adsManager != null) {
            adsManager.release();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String pin = pinInput.getText().toString();
        // Checks start at four characters. For example, with a saved PIN of "1234", typing "1235"
        // reaches length 4 and shows the wrong-PIN error. With a saved PIN of "123456", typing
        // "1234" shows no error until six digits have been entered.
        if (pin.length() >= 4) {
            if (pin.equals(password)) {
                BaseActivity.sessionStopped = false;
                if (getIntent().getBooleanExtra("from_splash", false)) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            } else if (pin.length() >= password.length()) {
                pinInput.setError(getResources().getString(R.string.wrong_pin));
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
