/*
 * Shows and edits the password-recovery security question and answer. onCreate fills the two
 * fields from the PREF_SECURITY_QUESTION and PREF_SECURITY_ANSWER preferences and may add a banner
 * ad. The Done menu item validates both fields and, only when they pass, writes them back, sets
 * PREF_PASSWORD_RECOVERY_ENABLE to true, hides the keyboard and closes the screen. The Up button
 * closes the screen without saving.
 */
package com.drasator.shareall.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.filebrowser.util.FileUtils;
import app.share.handlers.BaseActivity;
import analytics.util.AnalyticsHelper;

import com.app.share.util.Prefs;
import com.drasator.shareall.R;

public class SetPassRecoveryActivity extends BaseActivity
{
    public EditText etv_pin;
    public EditText etv_pin_ans;

    public AdManager adManager;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Status bar colouring runs only on API 21 and up, where setStatusBarColor exists; the
        // translucent flag must be cleared and the bar-background flag set for the colour to show.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        etv_pin = (EditText) findViewById(R.id.etv_pin);
        etv_pin_ans = (EditText) findViewById(R.id.etv_pin_ans);

        TextView tv_msg = (TextView) findViewById(R.id.tv_msg);
        TextView tv_msg_ans = (TextView) findViewById(R.id.tv_msg_ans);

        //  set saved security question and answer in ET
        String question = Prefs.getStringPref(SetPassRecoveryActivity.this, "PREF_SECURITY_QUESTION", "");
        String answer = Prefs.getStringPref(SetPassRecoveryActivity.this, "PREF_SECURITY_ANSWER", "");
        if (!TextUtils.isEmpty(question))
        {
            etv_pin.setText(question);
            // Places the cursor after the restored question, so typing continues at its end rather
            // than at position 0.
            etv_pin.setSelection(question.length());
        }

        if (!TextUtils.isEmpty(answer))
        {
            etv_pin_ans.setText(answer);
        }


        // The banner is added only when analytics is enabled, ads are allowed and the layout has
        // an adsbanner container; otherwise adManager stays null.
        if (AnalyticsHelper.enabled)
        {
            adManager = AdManager.getInstance();
            LinearLayout adsBannerLayout = (LinearLayout) findViewById(R.id.adsbanner);
            if (FileUtils.canShowAds(this))
            {
                if (adsBannerLayout != null)
                {
                    adsBannerLayout.setVisibility(View.VISIBLE);
                    adsBannerLayout.addView(adManager.getBannerView(this));
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The change-password menu resource is reused here; its menu_next item is relabelled Done,
        // and selecting it runs the save path in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.cml_change_password, menu);

        MenuItem item = menu.findItem(R.id.menu_next);
        item.setTitle(getResources().getString(R.string.done));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Hides the keyboard using the answer field's window token; returning true here
                // skips the superclass handler.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etv_pin_ans.getWindowToken(), 0);
                this.finish();
                return true;

            case R.id.menu_next:

                // The question is checked first, and the answer is read only once the question
                // passes, so at most one field shows an error at a time. Lengths are taken after
                // trim: "abc  " becomes "abc", which has 3 characters and is rejected by the
                // under-4 rule.
                String question = etv_pin.getText().toString().trim();

                if (TextUtils.isEmpty(question))
                {
                    etv_pin.setError(getResources().getString(R.string.enter_password_question));
                    etv_pin.requestFocus();
                }
                else if (question.length() < 4)
                {
                    etv_pin.setError(getResources().getString(R.string.question_minimum_characters));
                    etv_pin.requestFocus();
                }
                else
                {
                    String answer = etv_pin_ans.getText().toString().trim();
                    if (TextUtils.isEmpty(answer))
                    {
                        etv_pin_ans.setError(getResources().getString(R.string.enter_password_answer));
                        etv_pin_ans.requestFocus();
                    }
                    else if (answer.length() < 4)
                    {
                        etv_pin_ans.setError(getResources().getString(R.string.answer_minimum_characters));
                        etv_pin_ans.requestFocus();
                    }
                    else
                    {
                        // Both values are stored trimmed. This screen sets the recovery flag only
                        // after both are saved, so the flag is only turned on here with a question
                        // and an answer of at least 4 characters each.
                        Prefs.setStringPref(SetPassRecoveryActivity.this, "PREF_SECURITY_QUESTION", question);
                        Prefs.setStringPref(SetPassRecoveryActivity.this, "PREF_SECURITY_ANSWER", answer);

                        Prefs.setBooleanPref(SetPassRecoveryActivity.this, "PREF_PASSWORD_RECOVERY_ENABLE", true);

                        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etv_pin_ans.getWindowToken(), 0);
                        this.finish();
                    }
                }
                // Whether the input was saved or rejected, the Done case continues to the
                // superclass handler below.
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
