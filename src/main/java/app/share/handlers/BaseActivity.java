/*
 * Base activity that the app's screens build on: it wraps toasts, dialogs, fragment adds, banner
 * ads and permission checks, and runs a location setup flow. setPermissionCallback stores a
 * StatusListener and then calls ensureLocationPermissions. That either asks for everything in
 * requiredPermissions under request code 201 or goes straight to the location settings check, and
 * onRequestPermissionsResult and onActivityResult carry the flow on and report to the stored
 * callback. Static flags shared by every subclass track whether the app was stopped and whether
 * the password page was already checked. The lifecycle overrides keep sessionStopped current so
 * that onRestart can decide whether to show the password page.
 */
package app.share.handlers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdManager;
import app.promo2.AppSettings;
import app.share.listener.ActionListener;
import app.share.listener.StatusListener;

import com.app.share.util.Prefs;
import com.app.share.util.Utils;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.drasator.shareall.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static, so one AdManager instance is shared by all activities, and onDestroy of any subclass
     * calls release on it.
     */
    public static AdManager adManager = AdManager.getInstance();
    /**
     * Only one progress dialog is tracked at a time; showProgress dismisses the previous one
     * before replacing this reference.
     */
    public Dialog progressDialog;

    // Session tracking for password check
    public static boolean sessionStopped;
    /**
     * Static and only ever set to true in this class, so showPasswordPageOnce launches the
     * password page at most once per process. sessionStopped, declared just above, is set in
     * onStop and cleared in onCreate, onRestart, finish and onBackPressed.
     */
    public static boolean passwordChecked = false;

    /**
     * All five must be granted before ensureLocationPermissions moves on to the location settings
     * check; the whole array is requested again under code 201 if any one is missing.
     */
    public final String[] requiredPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
    };

    /**
     * Set by setPermissionCallback and told the result of the location settings resolution in
     * onActivityResult: onFinish when the user accepts, onStart2 when they cancel.
     */
    public StatusListener permissionCallback;
    /**
     * Set when the user is sent to the app details screen after a denial, so the next onRestart
     * clears it and checks the permissions once more.
     */
    public boolean openedAppSettings = false;

    /**
     * Whether location is required; always true here.
     */
    public boolean isLocationRequired() {
        return true;
    }

    /**
     * Shows a Toast message from a string resource ID.
     */
    public void showToastResource(int message) {
        // getString throws if the ID is not a string resource; a resource that resolves to an
        // empty string shows no toast.
        String text = getResources().getString(message);
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a Toast message with a String.
     */
    public void showToast(String message) {
        // Null or empty messages are ignored, so callers can pass a value that may be missing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a fragment to the given container.
     */
    public void replaceFragment(Fragment toFragment, boolean putInBackStack, int container) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (putInBackStack) {
            // The back stack entry is named with the fragment's Class toString, which is the word
            // class followed by the full class name, so a back press undoes this add.
            transaction.addToBackStack(toFragment.getClass().toString());
        }
        // add, not replace: any fragment already in the container stays underneath the new one.
        transaction.add(container, toFragment);
        // Lets the commit go through even after the activity state has been saved; the change can
        // then be lost if the activity is restored from that state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Displays a confirmation dialog with an OK button (resource string version).
     */
    public void showConfirmDialogResource(int message, int okLabel, ActionListener callback) {
        // Both IDs are resolved before the dialog is built, and the AlertDialog returned by
        // showConfirmDialog is not passed on from here.
        String okLabelString = getResources().getString(okLabel);
        String messageString = getResources().getString(message);
        showConfirmDialog(messageString, okLabelString, callback);
    }

    /**
     * Displays a confirmation dialog with an OK button.
     */
    public AlertDialog showConfirmDialog(String message, String okLabel, final ActionListener callback) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // Concatenating with an empty string turns a null message into the text null rather than
        // leaving the message empty.
        builder.setMessage("" + message);
        builder.setCancelable(true);
        // The OK button and a cancel by back press each reach the callback through their own
        // listener class, and both listener classes also hold this activity.
        builder.setPositiveButton(okLabel, new ConfirmClickListener(this, callback));
        builder.setOnCancelListener(new CancelListener(this, callback));
        android.app.AlertDialog d = builder.create();
        try {
            // Taps outside do not dismiss it, but back still cancels it because
            // setCancelable(true) was set above.
            d.setCanceledOnTouchOutside(false);
            d.show();
        } catch (Exception e) {
            // Fall back to a toast when the dialog cannot be shown.
            e.printStackTrace();
            // show can throw, for example when the activity's window is gone. The message then
            // appears as a toast, and the dialog that was never shown is still returned.
            this.showToast(message);
        }
        return d;
    }

    /**
     * Shows a dialog with two buttons (resource IDs for labels).
     */
    public void showDialogResources(int mainLabel, int positiveLabel, int negativeLabel, ActionListener callback) {
        // All three IDs are resolved first, so any one that is not a string resource throws before
        // a dialog is built.
        String mainText = getResources().getString(mainLabel);
        String positiveText = getResources().getString(positiveLabel);
        String negativeText = getResources().getString(negativeLabel);
        showTwoButtonDialog(mainText, positiveText, negativeText, callback);
    }

    /**
     * Shows a dialog with two buttons.
     */
    public void showTwoButtonDialog(String message, String positiveLabel, String negativeLabel, final ActionListener callback) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage("" + message);
        builder.setCancelable(true);
        // Positive, negative and cancel outcomes each report through a separate listener class,
        // all holding the same callback.
        builder.setPositiveButton(positiveLabel, new PositiveClickListener(this, callback));
        builder.setNegativeButton(negativeLabel, new NegativeClickListener(this, callback));
        builder.setOnCancelListener(new DialogCancelListener(this, callback));
        AlertDialog d = builder.create();
        try {
            d.setCanceledOnTouchOutside(false);
            // While the activity is finishing, the dialog is built but never shown, so none of its
            // listeners can fire.
            if (!isFinishing()) {
                d.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog.
     */
    public void showProgress() {
        try {
            // Dismiss old progress dialog first
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        try {
            // The dialog is cancelable, so back closes it while progressDialog still points to it
            // until the next showProgress or dismissProgress.
            progressDialog = new Dialog(this, R.style.TransDialog);
            progressDialog.setContentView(R.layout.view_progress_dialog);
            progressDialog.setCancelable(true);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the progress dialog.
     */
    public void dismissProgress() {
        try {
            // The isShowing check skips a dialog that is already closed; the reference is kept, so
            // a later showProgress dismisses it again harmlessly.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests storage permission.
     */
    public void requestStoragePermission() {
        // onRequestPermissionsResult in this class acts only on code 201, so a result for 199 goes
        // only to the superclass call.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                199);
    }

    /**
     * Checks if storage permission is granted.
     */
    public boolean hasStoragePermission() {
        // Before Android 6.0, permissions are granted at install time, so this and the other
        // has...Permission checks return true on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        return true;
    }

    /**
     * Checks if accounts (contacts) permission is granted.
     */
    public boolean hasRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checks only GET_ACCOUNTS, not the requiredPermissions array that
            // ensureLocationPermissions relies on.
            return checkSelfPermission(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Requests accounts (contacts) permission.
     */
    public void requestAccountsPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.GET_ACCOUNTS},
                200);
    }

    /**
     * Requests location permission.
     */
    public void requestLocationPermission() {
        // Asks only for fine location under 201. onRequestPermissionsResult then checks this
        // single result and goes to the settings check if it is granted.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                201);
    }

    /**
     * Checks if location permission is granted.
     */
    public boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        }

        return true;
    }

    /**
     * Requests camera permission.
     */
    public void requestCameraPermission() {
        // Code 202 is passed on to the superclass without any action in this class.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                202);
    }

    /**
     * Checks if camera permission is granted.
     */
    public boolean hasCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    public View getBannerAd() {
        System.out.println("BaseActivity.getBannerAds :: 001 " + AppSettings.bannerType);
        // A bannerType of 1, compared ignoring case, picks the AdManager banner view; any other
        // value picks the fallback banner. A null bannerType throws here.
        if (AppSettings.bannerType.equalsIgnoreCase("1")) {
            System.out.println("BaseActivity.getBannerAds :: 002 ");
            return AdManager.getInstance().getBannerView(this);
        } else {
            System.out.println("BaseActivity.getBannerAds :: 003");
            return AdManager.getInstance().getFallbackBannerAd(this);
        }
    }

    /**
     * Replaces the content of the given container with a banner ad.
     */
    public void addBannerAd(ViewGroup group) {
        // Old children are cleared first so repeated calls leave a single banner; the null test
        // below then stops work for a missing container.
        if (group != null && group.getChildCount() > 0) {
            group.removeAllViews();
        }
        if (group == null) {
            return;
        }
        // Same choice as getBannerAd, but made through the static adManager field.
        if (AppSettings.bannerType.equalsIgnoreCase("1")) {
            group.addView(adManager.getBannerView(this));
        } else {
            group.addView(adManager.getFallbackBannerAd(this));
        }
    }

    /**
     * Hides the soft keyboard.
     */
    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Runs only after onStop set the flag, and only when the password preference is on. The
        // page opens only if AppSettings.showAds is true, and showAds is then set to true so the
        // next restart shows it.
        if (sessionStopped && Prefs.getBooleanPref(this, "PREF_SHOW_PASSWORD", false)) {

            //-- when app is in memory => password page is shown.
            if (AppSettings.showAds) {
                Intent it2 = new Intent();
                it2.setClassName(this, "com.drasator.shareall.activity.PasswordPageActivity");
                startActivity(it2);
            }
            AppSettings.showAds = true; //-- set flag for next pages

        }
        // Cleared so that the next restart needs a new onStop before the password check runs
        // again.
        sessionStopped = false;

        // Back from the app settings screen: check the permissions again.
        if (openedAppSettings) {
            // Cleared before the re-check, so later restarts do not repeat it unless the settings
            // screen is opened again.
            openedAppSettings = false;
            ensureLocationPermissions();
        }
    }

    /**
     * Shows the password page once per process, if enabled in preferences.
     */
    public void showPasswordPageOnce() {
        if (!passwordChecked) {
            boolean showPassword = Prefs.getBooleanPref(this, "PREF_SHOW_PASSWORD", false);
            System.out.println("here is the password boolean " + showPassword);

            if (showPassword) {
                Intent it2 = new Intent();
                it2.setClassName(this, "com.drasator.shareall.activity.PasswordPageActivity");
                startActivity(it2);
            }
            // Set even when the preference is off, so turning the preference on later in the same
            // process does not make this method show the page.
            passwordChecked = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Static, so stopping any one activity marks the session as stopped for all of them.
        sessionStopped = true;
    }

    @Override
    public void onDestroy() {
        // adManager is static and shared, so this release runs when any subclass is destroyed, not
        // only the last one.
        if (adManager != null) {
            adManager.release();
        }
        super.onDestroy();
    }

    /**
     * Ensures that all required location permissions are granted,
     * and if not, requests them.
     */
    public void ensureLocationPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean has = true;
            // Stops at the first permission not granted; one missing permission is enough to
            // request the whole array again.
            for (String s : requiredPermissions) {

                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(s)) {

                    has = false;
                    break;
                }
            }
            if (has) {

                // Everything is granted, so go on to check that the device location settings allow
                // a high-accuracy request.
                requestLocationSettings();
            } else {

                // The answer comes back in onRequestPermissionsResult under code 201.
                ActivityCompat.requestPermissions(this, requiredPermissions,
                        201);
            }

        } else {

            // Below Android 6.0 the permissions come with the install, so the settings check runs
            // at once.
            requestLocationSettings();
        }
    }

    /**
     * Requests location settings/enabling of GPS.
     */
    public final void requestLocationSettings() {
        // The request uses a 10000 ms interval, a 5000 ms fastest interval and high accuracy. It
        // is only used to ask whether the current settings allow it; no locations are received
        // here.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000L); // 10-second interval.
        mLocationRequest.setFastestInterval(5000); // 5-second fastest interval.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // set to high accuracy.

        // The check runs asynchronously. Its listeners are registered with this activity, so Play
        // services removes them when the activity stops.
        SettingsClient client = LocationServices.getSettingsClient(this);

        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)
                .build();
        //result holder
        Task<LocationSettingsResponse> task = client.checkLocationSettings(request);

        // Task to enable Location settings.
        task.addOnSuccessListener(this, new LocationSuccessListener(this));
        task.addOnFailureListener(this, new ResolvableFailureListener(this));
    }

    /**
     * Shows a permission rationale with 2 buttons (Allow / Deny).
     */
    public void showPermissionRationale(String text, final int action) {

        // The same action code goes to both button listeners, so each can act on the pending
        // action.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        builder.setMessage(text)
                .setPositiveButton("Grant Now", new TypeClickListener(this, action))
                .setNegativeButton("Deny", new FinishOnClickListener(this, action));
        // builder.show creates and shows the dialog in one call. It is cancelable by default, and
        // a cancel by back press calls neither button listener.
        builder.show();
    }

    public void setPermissionCallback(StatusListener callback) {

        // The callback is stored before the check starts, because results that arrive later read
        // permissionCallback.
        permissionCallback = callback;
        ensureLocationPermissions();
    }

    public static StatusListener getPermissionCallback(BaseActivity activity) {

        // Static accessor for helper classes; it returns null if setPermissionCallback was never
        // called.
        return activity.permissionCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1001 is acted on; every other request code is left to the superclass call
        // above.
        switch (requestCode) {
            case 1001: // location settings resolution
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (null != permissionCallback) {

                            // The user accepted the settings change, so success is reported.
                            permissionCallback.onFinish();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        if (null != permissionCallback) {

                            // The user declined the change, so it is reported through onStart2.
                            permissionCallback.onStart2();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case 201:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {

                    // check whether every permission was granted
                    boolean flag = true;

                    // Loops over permissions.length and reads grantResults at the same index; the
                    // first denial stops the loop. For example, five requested with the third
                    // denied gives flag false after three steps.
                    for (int i = 0; i < permissions.length; i++) {

                        if (PackageManager.PERMISSION_DENIED == grantResults[i]) {

                            flag = false;
                            break;
                        }
                    }
                    if (flag) {

                        // Every permission was granted, so the flow continues with the location
                        // settings check.
                        requestLocationSettings();
                    } else {

                        // Any denial shows an AppCompat dialog. Its Enable button either asks
                        // again or opens the app details screen, and its Not now button goes on to
                        // checkGpsEnabled.
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                        builder.setMessage("Application requires FINE Location permission" +
                                " to work properly")
                                .setPositiveButton(getResources().getString(R.string.enable), (dialog, id) -> {
                                    // This returns false once the user has chosen not to be asked
                                    // again; the only path left is then the app details screen.
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                        // Request the permissions again.
                                        ActivityCompat.requestPermissions(this,
                                                requiredPermissions,
                                                201);
                                    } else {
                                        // Intent to open the settings screen to change permissions.
                                        try {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
                                            startActivity(intent);
                                            // Set only after startActivity succeeds, so onRestart
                                            // re-runs ensureLocationPermissions when the user
                                            // comes back.
                                            openedAppSettings = true;
                                        } catch (Exception e) {

                                            e.printStackTrace();
                                            // If the settings screen cannot be opened, the dialog
                                            // is cancelled and no further step follows.
                                            dialog.cancel();
                                        }
                                    }
                                })
                                .setNegativeButton(getResources().getString(R.string.not_now), (dialog, id) -> {

                                    dialog.cancel();
                                    // After Not now, the screen either offers to turn GPS off or
                                    // finishes.
                                    checkGpsEnabled();
                                });
                        // Create and show the dialog
                        builder.create().show();
                    }
                }
                // Other request codes leave the switch with no action beyond the superclass call.
                return;
        }
    }

    public void checkGpsEnabled() {
        // If GPS is on, a two-button dialog asks about turning it off, and a
        // LocationSettingsListener handles the answer; if GPS is off, the activity finishes at
        // once.
        if (Utils.isGPSEnabled(this)) {
            this.showDialogResources(R.string.disable_location_msg, R.string.turn_off,
                    android.R.string.no, new LocationSettingsListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        sessionStopped = false;
    }

    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A newly created activity starts with the session marked as not stopped.
        sessionStopped = false;
    }

    /**
     * Handles the back button and resets the stopped flag.
     */
    @Override
    public void onBackPressed() {
        // Back goes through the dispatcher, so any registered back callbacks run before the
        // default finish.
        getOnBackPressedDispatcher().onBackPressed();
        sessionStopped = false;
    }
}
