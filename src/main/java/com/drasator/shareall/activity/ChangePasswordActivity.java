/*
 * Activity that sets a new numeric PIN with an on-screen keypad in two steps: entry, then
 * confirmation. firstPin is null during entry and holds the first PIN during confirmation. The
 * menu's next item moves between the steps, and the cross button resets to entry. Once the two
 * PINs match, the PIN is saved to preferences, and the stored recovery question decides whether to
 * open recovery setup or ask about changing it.
 */
package com.drasator.shareall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;

import com.app.share.util.Prefs;
import com.drasator.shareall.R;

import app.share.handlers.BaseActivity;
import analytics.util.AnalyticsHelper;
import app.filebrowser.util.FileUtils;
import app.ui.listeners.ChangePasswordDialogListener;

public class ChangePasswordActivity extends BaseActivity {

	public AdManager adController;
	/**
	 * Null while the first PIN is being typed; holds that PIN while the user confirms it.
	 */
	public String firstPin = null;
	public EditText pinField;
	public TextView messageView;
	/**
	 * Set in onCreateOptionsMenu; onClickKeyPadButtonCross uses it, so it depends on the menu
	 * having been created.
	 */
	public MenuItem nextMenuItem;

	/**
	 * Appends the pressed button's label to the PIN, up to 6 characters; further presses are
	 * ignored but still clear any error.
	 */
	public void onClickKeyPadButton(View v) {
		if (pinField.length() < 6) {
			StringBuffer pin = new StringBuffer();
			pin.append(pinField.getText().toString()).append(
					((Button) v).getText().toString());
			pinField.setText(pin.toString());
		}
		pinField.setError(null);
	}

	/**
	 * Drops the last digit, if any, and clears the error shown on the field.
	 */
	public void onClickKeyPadButtonBack(View v) {
		if (pinField.length() > 0) {
			StringBuffer pin = new StringBuffer();
			pin.append(pinField.getText().toString());
			if (pin.length() > 0) {
				pin.deleteCharAt(pin.length() - 1);
				pinField.setText(pin);
			}
		}
		pinField.setError(null);
	}

	/**
	 * Returns to the first step: clears the field and firstPin and restores the "enter password"
	 * prompt and "next" title.
	 */
	public void onClickKeyPadButtonCross(View v) {
		pinField.setText("");
		messageView.setText(getResources().getString(R.string.enter_password));
		firstPin = null;
		nextMenuItem.setTitle(getResources().getString(R.string.next));
		pinField.setError(null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_password);
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		pinField = (EditText) findViewById(R.id.etv_pin);
		messageView = (TextView) findViewById(R.id.tv_msg);
		if (AnalyticsHelper.enabled) {
			adController = AdManager.getInstance();
			LinearLayout adslayout = (LinearLayout) findViewById(R.id.adsbanner);
			boolean showads = FileUtils.canShowAds(ChangePasswordActivity.this);
			if (showads && adslayout != null) {
				adslayout.setVisibility(View.VISIBLE);
				adslayout.addView(adController.getBannerView(ChangePasswordActivity.this));

			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		getMenuInflater().inflate(R.menu.cml_change_password, menu);
		nextMenuItem = menu.findItem(R.id.menu_next);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		// A PIN must be non-empty and at least 4 characters. The first valid PIN is kept and the
		// field is cleared for confirmation. For example, "1234" then "1235" shows the mismatch
		// error but keeps firstPin, so the user only retries the confirmation.
		switch (item.getItemId()) {
		case R.id.menu_next:
			String pin = pinField.getText().toString();
			if (TextUtils.isEmpty(pin)) {
				pinField.setError(getResources().getString(
						R.string.please_enter_pin));
			} else if (pin.length() < 4) {
				pinField.setError(getResources().getString(
						R.string.password_minimum_characters));
			} else if (firstPin == null) {
				firstPin = pin;
				messageView.setText(getResources().getString(
						R.string.confirm_password));
				item.setTitle(getResources().getString(R.string.done));
				pinField.setText("");
			} else if (firstPin.equals(pin)) {
				Prefs.setStringPref(this, "PREF_SAVE_PASSWORD", pin);
				String question = Prefs.getStringPref(
						ChangePasswordActivity.this,
						"PREF_SECURITY_QUESTION", "");
				String answer = Prefs.getStringPref(
						ChangePasswordActivity.this,
						"PREF_SECURITY_ANSWER", "");
				// Without both a stored recovery question and answer, the user is sent to set them
				// up; otherwise a dialog offers to change them.
				if (TextUtils.isEmpty(question) || TextUtils.isEmpty(answer)) {
					startActivity(new Intent(ChangePasswordActivity.this,
							SetPassRecoveryActivity.class));
					finish();
				} else {
					showDialogResources(R.string.change_recovery_quest,
							R.string.next, android.R.string.cancel,
							new ChangePasswordDialogListener(this));
				}
			} else {
				pinField.setError(getResources().getString(
						R.string.password_not_matched));
			}
		}
		// Reached after the next step too, so the superclass always sees the item.
		return super.onOptionsItemSelected(item);
	}
}
