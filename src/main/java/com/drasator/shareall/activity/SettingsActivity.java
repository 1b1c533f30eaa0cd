/*
 * Runs the settings screen. Each row and switch is loaded from one of several preference stores
 * (BackupPreferences, AppPreferences, DndPreferences, Prefs), and changes are written back by
 * onCheckedChanged or by dedicated listener classes. Most row clicks in onClick only flip the
 * matching switch, so the write happens in onCheckedChanged. The location row starts a storage
 * picker; onActivityResult then saves the new path and starts CopyFilesTask, which moves .apk
 * files into the new folder through copyFile while a progress dialog names each file. onResume
 * re-syncs both password switches from PREF_SAVE_PASSWORD.
 */
package com.drasator.shareall.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import app.ads.AdManager;
import app.backup.BackupPreferences;
import app.dnd.ui.DndPreferences;
import app.filebrowser.util.FileUtils;
import app.share.handlers.BaseActivity;
import analytics.util.AnalyticsHelper;
import app.media2.AppPreferences;
import app.ui.listeners.SettingsCache15DayListener;
import app.ui.listeners.SettingsCache2DayListener;
import app.ui.listeners.SettingsCache30DayListener;
import app.ui.listeners.SettingsCache5DayListener;
import app.ui.listeners.SettingsCache6HourListener;
import app.ui.listeners.SettingsCancelDialogListener;
import app.ui.listeners.SettingsHighCacheSwitchListener;
import app.ui.listeners.SettingsLanguageChoiceListener;
import app.ui.listeners.SettingsLanguageConfirmListener;
import app.ui.listeners.SettingsPassRecoveryListener;
import app.ui.listeners.SettingsResetDialogListener;
import app.ui.listeners.SettingsAlertIntervalSwitchListener;
import app.ui.listeners.SettingsHighJunkSwitchListener;
import app.ui.listeners.SettingsDuplicateImageSwitchListener;

import com.app.share.util.Prefs;
import com.drasator.shareall.R;
import com.drasator.shareall.notification.NotificationSettingActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    public BackupPreferences settingsManager;
    public AppPreferences imagePrefs;
    /**
     * Index 0..4 of the checked interval radio button. It is read from DndPreferences in onCreate
     * only when the key option is on, and it is used again in onStop.
     */
    public int alertIntervalIndex;
    /**
     * Display names from R.array.languages_arr. They are indexed by
     * settingsManager.getAppLanguage() both for the label and for the item the language dialog
     * preselects.
     */
    public String[] languages;

    public TextView protectionStatusText;
    public TextView storagePathText;
    public Switch hiddenSwitch;
    public Switch passwordSwitch;
    public Switch imageAlertSwitch;
    public Switch videoAlertSwitch;
    public Switch audioAlertSwitch;
    public Switch appAlertSwitch;
    public AlertDialog languageDialog;
    /**
     * Created in onActivityResult and dismissed either there or by CopyFilesTask.onPostExecute;
     * the task also writes each file name into it as the message.
     */
    public ProgressDialog progress;

    public AdManager adManager;

    /**
     * Backing store for the junk, cache, duplicate-image and interval controls; it is read in
     * onCreate before their listeners are attached.
     */
    public DndPreferences preferences;

    public SwitchCompat highJunkSwitch;
    public SwitchCompat highCacheSwitch;
    public SwitchCompat duplicateImageSwitch;
    public SwitchCompat toggleSwitch;

    public RadioButton radioOption1, radioOption2, radioOption3, radioOption4, radioOption5;

    public RadioGroup radioGroup;

    /**
     * Shares PREF_SAVE_PASSWORD with passwordSwitch. onResume checks both switches from that
     * value, and turning this one off clears it.
     */
    public SwitchCompat passwordRecoverySwitch;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Both must be loaded before the language label and storage path are filled in below.
        this.languages = getResources().getStringArray(R.array.languages_arr);
        settingsManager = BackupPreferences.getInstance(this);
        imagePrefs = new AppPreferences(this);

        setContentView(R.layout.activity_settings);
        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        protectionStatusText = (TextView) findViewById(R.id.txt_protection_status);
        storagePathText = (TextView) findViewById(R.id.txt_storage_path);
        storagePathText.setText(settingsManager.getStoragePath());
        TextView languageText = (TextView) findViewById(R.id.txt_app_language);
        if (languageText != null)
        {
            // The stored language index must lie within the bounds of the languages array; for
            // example, 0 shows the first entry.
            languageText.setText(languages[settingsManager.getAppLanguage()]);
        }

        TextView txtAppVersion = (TextView) findViewById(R.id.txt_app_version);
        PackageInfo packageInfo;
        try
        {
            // The version name comes from the package manager. A NameNotFoundException is only
            // printed, which leaves the layout's text unchanged.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (txtAppVersion != null)
            {
                txtAppVersion.setText(packageInfo.versionName);
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }


        // The row with id rl_location, held as rlPrivacyPolicy, opens the storage picker in
        // onClick.
        RelativeLayout rlPrivacyPolicy = (RelativeLayout) findViewById(R.id.rl_location);
        RelativeLayout rlImageAlert = (RelativeLayout) findViewById(R.id.rl_image_alert);
        RelativeLayout rlVideoAlert = (RelativeLayout) findViewById(R.id.rl_video_alert);
        RelativeLayout rlAudioAlert = (RelativeLayout) findViewById(R.id.rl_audio_alert);
        RelativeLayout rlAppAlert = (RelativeLayout) findViewById(R.id.rl_app_alert);
        RelativeLayout rlLang = (RelativeLayout) findViewById(R.id.rl_language);

        RelativeLayout rlShowHid = (RelativeLayout) findViewById(R.id.rl_show_hidden);
        RelativeLayout rlPassProtect = (RelativeLayout) findViewById(R.id.rl_pass_protect);
        RelativeLayout rlAboutUs = (RelativeLayout) findViewById(R.id.rl_about_us);
        RelativeLayout rl_notification_setting = (RelativeLayout) findViewById(R.id.rl_notification_setting);

        hiddenSwitch = (Switch) findViewById(R.id.switch_hidden);
        // Each switch is set from its stored value before this activity becomes its listener, so
        // restoring the state does not write the preference back. The alert switches below follow
        // the same order.
        hiddenSwitch.setChecked(settingsManager.isShowHidden());
        hiddenSwitch.setOnCheckedChangeListener(this);

        imageAlertSwitch = (Switch) findViewById(R.id.switch_image_alert);
        imageAlertSwitch.setChecked(imagePrefs.isImageAlertEnabled());
        imageAlertSwitch.setOnCheckedChangeListener(this);

        videoAlertSwitch = (Switch) findViewById(R.id.switch_video_alert);
        videoAlertSwitch.setChecked(imagePrefs.isVideoAlertEnabled());
        videoAlertSwitch.setOnCheckedChangeListener(this);

        audioAlertSwitch = (Switch) findViewById(R.id.switch_audio_alert);
        audioAlertSwitch.setChecked(imagePrefs.isAudioAlertEnabled());
        audioAlertSwitch.setOnCheckedChangeListener(this);

        appAlertSwitch = (Switch) findViewById(R.id.switch_app_alert);
        appAlertSwitch.setChecked(imagePrefs.isApkAlertEnabled());
        appAlertSwitch.setOnCheckedChangeListener(this);

        // No initial state is set here. onResume sets it after the listener is attached, so that
        // setChecked can run onCheckedChanged.
        passwordSwitch = (Switch) findViewById(R.id.switch_pass_protect);

        if (passwordSwitch != null)
        {
            passwordSwitch.setOnCheckedChangeListener(this);


        }
        if (rlPrivacyPolicy != null)
        {
            rlPrivacyPolicy.setOnClickListener(this);
        }

        if (rlImageAlert != null)
        {
            rlImageAlert.setOnClickListener(this);
        }

        if (rlVideoAlert != null)
        {
            rlVideoAlert.setOnClickListener(this);
        }

        if (rlAudioAlert != null)
        {
            rlAudioAlert.setOnClickListener(this);
        }

        if (rlAppAlert != null)
        {
            rlAppAlert.setOnClickListener(this);
        }

        if (rlLang != null)
        {
            rlLang.setOnClickListener(this);
        }

        if (rlShowHid != null)
        {
            rlShowHid.setOnClickListener(this);
        }

        if (rlPassProtect != null)
        {
            rlPassProtect.setOnClickListener(this);
        }

        if (rlAboutUs != null)
        {
            rlAboutUs.setOnClickListener(this);
        }

        if (rl_notification_setting != null)
        {
            rl_notification_setting.setOnClickListener(this);
        }

        preferences = new DndPreferences(this);

        highJunkSwitch = (SwitchCompat) findViewById(R.id.high_junk_switch);
        highCacheSwitch = (SwitchCompat) findViewById(R.id.high_cache_switch);
        duplicateImageSwitch = (SwitchCompat) findViewById(R.id.duplicate_image_switch);

        // The states are restored before the listener classes are attached, so this does not
        // trigger them.
        highJunkSwitch.setChecked(preferences.isHighJunkEnabled());
        highCacheSwitch.setChecked(preferences.isHighCacheEnabled());
        duplicateImageSwitch.setChecked(preferences.isImgDupAlertEnabled());

        highJunkSwitch.setOnCheckedChangeListener(new SettingsHighJunkSwitchListener(this));
        highCacheSwitch.setOnCheckedChangeListener(new SettingsHighCacheSwitchListener(this));
        duplicateImageSwitch.setOnCheckedChangeListener(new SettingsDuplicateImageSwitchListener(this));

        toggleSwitch = (SwitchCompat) findViewById(R.id.toggleButton);
        radioOption1 = (RadioButton) findViewById(R.id.radioButton1);
        radioOption2 = (RadioButton) findViewById(R.id.radioButton);
        radioOption3 = (RadioButton) findViewById(R.id.radioButton2);
        radioOption4 = (RadioButton) findViewById(R.id.radioButton3);
        radioOption5 = (RadioButton) findViewById(R.id.radioButton4);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        boolean isKeyChecked = preferences.isKeyChecked();

        // When the key option is off, the radio group keeps its layout visibility and
        // alertIntervalIndex stays 0.
        if (isKeyChecked)
        {
            radioGroup.setVisibility(View.VISIBLE);
            alertIntervalIndex = preferences.getKeySelected();

            if (alertIntervalIndex == 0)
            {
                radioOption1.setChecked(true);
            }
            else if (alertIntervalIndex == 1)
            {
                radioOption2.setChecked(true);
            }
            else if (alertIntervalIndex == 2)
            {
                radioOption3.setChecked(true);
            }
            else if (alertIntervalIndex == 3)
            {
                radioOption4.setChecked(true);
            }
            else if (alertIntervalIndex == 4)
            {
                radioOption5.setChecked(true);
            }
        }

        // This runs after the radio setup, and before the listener is attached below, so restoring
        // the saved state does not reach SettingsAlertIntervalSwitchListener.
        toggleSwitch.setChecked(isKeyChecked);

        System.out.println("ActivitySetting here is preference value " + isKeyChecked);

        toggleSwitch.setOnCheckedChangeListener(new SettingsAlertIntervalSwitchListener(this));

        // Each radio button gets its own click listener rather than the group getting a change
        // listener, so only a user tap on a button reaches these listeners.
        radioOption1.setOnClickListener(new SettingsCache6HourListener(this));
        radioOption2.setOnClickListener(new SettingsCache2DayListener(this));
        radioOption3.setOnClickListener(new SettingsCache5DayListener(this));
        radioOption4.setOnClickListener(new SettingsCache15DayListener(this));
        radioOption5.setOnClickListener(new SettingsCache30DayListener(this));

        // show ads banner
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

        //  password recovery
        passwordRecoverySwitch = (SwitchCompat) findViewById(R.id.switchPassword);
        // This activity listens to the switch, but no initial state is set here; onResume sets it
        // from PREF_SAVE_PASSWORD.
        passwordRecoverySwitch.setOnCheckedChangeListener(this);

        // Clicks on this row go to SettingsPassRecoveryListener, not to onClick below.
        RelativeLayout layoutPass = (RelativeLayout) findViewById(R.id.layoutPasswordRecovery);
        layoutPass.setOnClickListener(new SettingsPassRecoveryListener(SettingsActivity.this));
    }

    /**
     * The dialog preselects the current language index and is kept in the public languageDialog
     * field.
     */
    public final void showLanguageDialog()
    {
        languageDialog = new AlertDialog
                .Builder(this)
                .setTitle(getString(R.string.language))
                .setSingleChoiceItems(languages, settingsManager.getAppLanguage(), new SettingsLanguageChoiceListener(this))
                .setNegativeButton(android.R.string.cancel, new SettingsCancelDialogListener(this))
                .create();
        languageDialog.show();
    }

    /**
     * i is passed unchanged to SettingsLanguageConfirmListener, which handles OK; Cancel goes to
     * SettingsResetDialogListener.
     */
    public final void showRestartWarning(final int i)
    {
        new AlertDialog
                .Builder(this)
                .setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.app_restart_alert))
                .setPositiveButton(android.R.string.ok, new SettingsLanguageConfirmListener(this, i))
                .setNegativeButton(android.R.string.cancel, new SettingsResetDialogListener(this))
                .create()
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Up finishes the activity, then still falls through to the superclass handler.
            case android.R.id.home:
                this.finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared, so any OK result whose data carries a non-empty "path"
        // extra is treated as a new storage location.
        if (data != null && resultCode == Activity.RESULT_OK)
        {
            String newLocationPath = data.getStringExtra("path");
            if (newLocationPath != null && newLocationPath.length() > 0)
            {
                try
                {
                    // The non-cancelable dialog is shown before the task starts, because the
                    // task's callbacks write into it and dismiss it.
                    progress = new ProgressDialog(this);
                    progress.setCancelable(false);
                    progress.setTitle(getString(R.string.moving_backups));
                    progress.setIndeterminate(true);
                    progress.show();

                    File oldLocation = new File(settingsManager.getStoragePath());

                    if (oldLocation.exists())
                    {
                        // Both folders are built from the old path before the preference is
                        // overwritten below. The task runs in the background, so the new path is
                        // saved and shown before the move has finished.
                        new CopyFilesTask().execute(new File(settingsManager.getStoragePath()), new File(newLocationPath));
                    }
                    else
                    {
                        // nothing to move, so the task that would dismiss the dialog is not started
                        progress.dismiss();
                    }

                    // The new path is committed synchronously under "app_storage_path", and the
                    // static BackupActivity.archivePath is updated along with it.
                    SharedPreferences.Editor editor = settingsManager.share.edit();
                    editor.putString("app_storage_path", newLocationPath);
                    editor.commit();

                    BackupActivity.archivePath = newLocationPath;
                    storagePathText.setText(newLocationPath);
                }
                catch (Exception e)
                {
                    // If anything above throws, the dialog is dismissed; depending on where the
                    // failure happened, the new path may or may not already be saved.
                    e.printStackTrace();
                    progress.dismiss();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // One method serves all six switches that use this activity as listener, so each branch
        // compares the id against its field's id.
        int id = buttonView.getId();
        if (id == hiddenSwitch.getId())
        {
            // Sets SendActivity.showHiddenFiles alongside the stored "show_hidden" flag.
            SendActivity.showHiddenFiles = isChecked;
            SharedPreferences.Editor editor = settingsManager.share.edit();
            editor.putBoolean("show_hidden", isChecked);
            editor.commit();
        }
        else if (id == passwordSwitch.getId())
        {
            // Turning the switch on without a saved password unchecks it again, which re-enters
            // this method with false and shows the not-protected text, and then opens
            // ChangePasswordActivity. With a saved password, only PREF_SHOW_PASSWORD is set to
            // true.
            if (isChecked)
            {
                String password = Prefs.getStringPref(getApplicationContext(), "PREF_SAVE_PASSWORD", "");
                if (TextUtils.isEmpty(password))
                {
                    passwordSwitch.setChecked(false);
                    Intent intent = new Intent(this, ChangePasswordActivity.class);

                    startActivity(intent);

                    Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", false);
                }
                else
                {
                    Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", true);
                }
            }
            else
            {
                // Turning the switch off clears the saved password itself, not only the show flag.
                Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", false);
                Prefs.setStringPref(getApplicationContext(), "PREF_SAVE_PASSWORD", "");
                passwordSwitch.setChecked(false);
                protectionStatusText.setText(getString(R.string.pass_not_protected));
            }

        }
        else if (id == imageAlertSwitch.getId())
        {
            // Each alert switch writes through imagePrefs' shared editor and commits at once,
            // under the keys enable_image, enable_video, enable_audio and enable_apk.
            imagePrefs.editor.putBoolean("enable_image", isChecked);
            imagePrefs.editor.commit();
        }
        else if (id == videoAlertSwitch.getId())
        {
            imagePrefs.editor.putBoolean("enable_video", isChecked);
            imagePrefs.editor.commit();
        }
        else if (id == audioAlertSwitch.getId())
        {
            imagePrefs.editor.putBoolean("enable_audio", isChecked);
            imagePrefs.editor.commit();
        }
        else if (id == appAlertSwitch.getId())
        {
            imagePrefs.editor.putBoolean("enable_apk", isChecked);
            imagePrefs.editor.commit();
        }
        else if (id == passwordRecoverySwitch.getId())
        {
            // Mirrors the passwordSwitch branch without the status text. Turning it off also
            // clears PREF_SAVE_PASSWORD, so the next onResume unchecks passwordSwitch as well.
            if (isChecked)
            {
                String password = Prefs.getStringPref(getApplicationContext(), "PREF_SAVE_PASSWORD", "");
                if (TextUtils.isEmpty(password))
                {
                    passwordRecoverySwitch.setChecked(false);
                    Intent intent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
                    startActivity(intent);
                    Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", false);
                }
                else
                {
                    Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", true);
                }
            }
            else
            {
                Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", false);
                Prefs.setStringPref(getApplicationContext(), "PREF_SAVE_PASSWORD", "");
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Before any row action, a full-screen ad is requested when analytics and ads allow it and
        // onCreate created adManager.
        if (AnalyticsHelper.enabled)
        {
            if (FileUtils.canShowAds(this))
            {
                if (adManager != null)
                {
                    adManager.showFullAds(this, false);
                }
            }
        }

        switch (v.getId())
        {

            // Flipping the switch fires onCheckedChanged, which does the actual write; the
            // hidden-files and alert rows below work the same way.
            case R.id.rl_pass_protect:
                passwordSwitch.setChecked(!passwordSwitch.isChecked());
                break;

            case R.id.rl_show_hidden:
                hiddenSwitch.setChecked(!hiddenSwitch.isChecked());
                break;

            case R.id.rl_language:
                showLanguageDialog();
                break;

            case R.id.rl_location:
                // Starts the picker at the external storage root with request code 101; its answer
                // arrives in onActivityResult.
                Intent intent = new Intent(this, ChangeStorage.class);
                intent.putExtra("directory", Environment.getExternalStorageDirectory().getAbsolutePath());
                startActivityForResult(intent, 101);
                break;

            case R.id.rl_image_alert:
                imageAlertSwitch.setChecked(!imageAlertSwitch.isChecked());
                break;

            case R.id.rl_video_alert:

                videoAlertSwitch.setChecked(!videoAlertSwitch.isChecked());
                break;

            case R.id.rl_audio_alert:

                audioAlertSwitch.setChecked(!audioAlertSwitch.isChecked());
                break;

            case R.id.rl_app_alert:

                appAlertSwitch.setChecked(!appAlertSwitch.isChecked());
                break;

            case R.id.rl_about_us:
                // These two rows request another full ad through AdManager.getInstance() without
                // the analytics and ad checks above.
                AdManager.getInstance().showFullAds(SettingsActivity.this, false);
                AdManager.getInstance().showAboutUs(SettingsActivity.this);
                break;

            case R.id.rl_notification_setting:
                AdManager.getInstance().showFullAds(SettingsActivity.this, false);
                startActivity(new Intent(SettingsActivity.this, NotificationSettingActivity.class));
                break;
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Values 0..4 check radioOption1..5; any other value checks nothing. It stays 0 unless the
        // key option was on in onCreate, and then radioOption1 is checked.
        if (alertIntervalIndex == 0)
        {
            radioOption1.setChecked(true);
        }
        else if (alertIntervalIndex == 1)
        {
            radioOption2.setChecked(true);
        }
        else if (alertIntervalIndex == 2)
        {
            radioOption3.setChecked(true);
        }
        else if (alertIntervalIndex == 3)
        {
            radioOption4.setChecked(true);
        }
        else if (alertIntervalIndex == 4)
        {
            radioOption5.setChecked(true);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Both switches are set from PREF_SAVE_PASSWORD with their listeners attached, so a change
        // of state runs onCheckedChanged. For example, a password saved in ChangePasswordActivity
        // turns passwordSwitch on, which sets PREF_SHOW_PASSWORD to true. Setting the state a
        // switch already has fires nothing.
        if (passwordRecoverySwitch != null)
        {
            String recoveryPass = Prefs.getStringPref(SettingsActivity.this, "PREF_SAVE_PASSWORD", "");
            boolean isPasswordSet = !TextUtils.isEmpty(recoveryPass);
            passwordRecoverySwitch.setChecked(isPasswordSet);
            passwordRecoverySwitch.requestLayout();
        }

        String password = Prefs.getStringPref(SettingsActivity.this, "PREF_SAVE_PASSWORD", "");
        boolean isPasswordSet = !TextUtils.isEmpty(password);
        protectionStatusText.setText(isPasswordSet ? getString(R.string.pass_protected) : getString(R.string.pass_not_protected));
        passwordSwitch.setChecked(isPasswordSet);
    }

    /**
     * This moves the file rather than copying it: after a full copy it returns whether src was
     * deleted. It returns false without copying if either stream fails to open, and false with src
     * kept if a read or write throws.
     */
    public final boolean copyFile(File src, File dest) throws IOException
    {
        FileInputStream in = null;
        FileOutputStream out = null;

        try
        {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }

        if (in != null && out != null)
        {
            byte[] buffer = new byte[1024];

            try
            {
                in.available();
                int read = 0;

                // The loop ends when read returns -1. For example, a 2500-byte file is read as
                // 1024, 1024 and 452 bytes, then -1.
                while ((read = in.read(buffer)) > 0)
                {
                    out.write(buffer, 0, read);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return false;
            }
            finally
            {
                // Both streams are closed here even when the catch above has already returned
                // false.
                try
                {
                    in.close();
                    out.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            // dest is left in place even when deleting src fails and false is returned.
            return src.delete();
        }
        return false;
    }

    /**
     * The suffix match is case-sensitive, so "a.APK" is not listed and not moved.
     */
    private static final class ApkFilenameFilter implements FilenameFilter
    {
        @Override
        public boolean accept(File dir, String filename)
        {
            boolean includeFile = filename.endsWith(".apk");
            return includeFile;
        }
    }

    /**
     * Raw AsyncTask. params holds the old and new folders, each progress value is a one-element
     * String array with a file name, and the result is always Boolean false. onPostExecute
     * dismisses the dialog after the background work returns.
     */
    private class CopyFilesTask extends AsyncTask
    {
        @Override
        public Object doInBackground(Object... params)
        {
            try
            {
                File oldLocation = (File) params[0];
                File newLocation = (File) params[1];

                // If the old path is not a directory, or the new folder neither exists nor can be
                // created, nothing is moved; the dialog still closes in onPostExecute.
                if (oldLocation.isDirectory())
                {
                    boolean created = newLocation.exists();
                    if (!created)
                    {
                        created = newLocation.mkdirs();
                    }

                    if (created)
                    {
                        FilenameFilter filter = new ApkFilenameFilter();

                        String[] list = oldLocation.list(filter);
                        for (String fileStr : list)
                        {
                            File oldFile = new File(oldLocation, fileStr);
                            File newFile = new File(newLocation, fileStr);
                            // Entries whose old and new files resolve to the same canonical file
                            // are skipped, for example when the new path is the old folder itself.
                            // This keeps copyFile from opening the file over itself and then
                            // deleting it.
                            if (oldFile.getCanonicalFile().equals(newFile.getCanonicalFile()))
                            {
                                continue;
                            }

                            publishProgress(new String[]{oldFile.getName()});
                            // copyFile's false result is ignored. An IOException from
                            // getCanonicalFile or from copyFile ends the whole loop, so the
                            // remaining files stay in the old folder.
                            copyFile(oldFile, newFile);
                        }
                    }
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            return false;
        }

        @Override
        public void onPostExecute(Object result)
        {
            super.onPostExecute((Boolean) result);
            progress.dismiss();
        }

        @Override
        public void onProgressUpdate(Object... values)
        {
            super.onProgressUpdate((String[]) values);
            // Runs on the UI thread and shows the file name that publishProgress passed.
            progress.setMessage(((String[]) values)[0]);
        }
    }
}
