/*
 * Shows a details screen for one installed app whose package name arrives in the launching intent.
 * Icon, label, version, install date and APK size are read from PackageManager in onCreate, and
 * then two AsyncTasks run. One collects the app's distinct permission groups into the shared data
 * map and permissionGroupNames list; back on the main thread it binds them to the permission list
 * and sizes that list to its rows. The other scrapes a store page for a published version string
 * and switches the update button between an active look and a disabled one. Views and state sit in
 * public fields, also exposed through static accessors, and each listener created in onCreate is
 * handed this activity.
 */
package com.drasator.shareall.softwareupdate;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.dnd.ui.DndPreferences;
import app.filebrowser.util.FileUtils;
import app.update.GroupCollapseListener;
import app.update.GroupExpandListener;
import app.update.HideDetailsClickListener;
import app.update.ShowDetailsClickListener;
import app.update.StringListAdapter;
import app.update.AppPrefs;
import app.update.ToggleListClickListener;
import app.update.UninstallClickListener;
import app.update.UpdateNowClickListener;
import app.update.LaunchAppClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

public class DownLoadAppDetails extends AppCompatActivity {
    public LinearLayout installationLayout, sizeLayout;
    public Button launch;
    public boolean dataLoaded;
    public ImageView upArrowImage, downArrowImage;
    public TextView name, installationDateView, apkSizeView, updateStatusText, statusTextView;
    public String packageName;
    public RelativeLayout detailsLayout;
    public String type;
    public ScrollView scrollView;
    public Button version, uninstallButton, updateButton;
    public ExpandableListView expandableList;
    public ListView permissionList;
    public StringListAdapter permissionAdapter;
    public PackageManager packageManager;
    /**
     * Keyed by permission group name so that loadPermissions can skip groups it has already seen;
     * it is cleared at the start of each load and filled on the background thread.
     */
    public Map<String, PermissionGroupInfo> data = new HashMap<>();
    /**
     * Group names in the order they are first met among the requested permissions; this same list
     * instance is handed to the StringListAdapter once loading ends.
     */
    public List<String> permissionGroupNames = new ArrayList<String>();
    /**
     * Holds the result of the last successful getPackageInfo call with permissions; if that call
     * fails, the earlier value stays.
     */
    public PackageInfo packageInfo = null;
    public FirebaseAnalytics firebaseAnalytics;
    public ImageView imageView;

    public DndPreferences preferences;

    /**
     * Static accessors expose the activity's views and state to any code holding a reference to
     * it.
     */
    public static String getType(DownLoadAppDetails details) {
        return details.type;
    }

    public static Button getUpdateButton(DownLoadAppDetails details) {
        return details.updateButton;
    }

    public static RelativeLayout getDetailsLayout(DownLoadAppDetails details) {
        return details.detailsLayout;
    }

    public static LinearLayout getInstallationLayout(DownLoadAppDetails details) {
        return details.installationLayout;
    }

    public static LinearLayout getSizeLayout(DownLoadAppDetails details) {
        return details.sizeLayout;
    }

    public static ListView getPermissionList(DownLoadAppDetails details) {
        return details.permissionList;
    }

    public static StringListAdapter getPermissionAdapter(DownLoadAppDetails details) {
        return details.permissionAdapter;
    }

    public static ScrollView getScrollView(DownLoadAppDetails details) {
        return details.scrollView;
    }

    public static FirebaseAnalytics getAnalytics(DownLoadAppDetails details) {
        return details.firebaseAnalytics;
    }

    public static boolean isDataLoaded(DownLoadAppDetails details) {
        return details.dataLoaded;
    }

    /**
     * Stores the flag on the given activity and returns the same value, so the call can be used
     * inside an expression.
     */
    public static boolean setDataLoaded(DownLoadAppDetails details, boolean dataLoaded) {
        details.dataLoaded = dataLoaded;
        return dataLoaded;
    }

    public static DndPreferences getPreferences(DownLoadAppDetails details) {
        return details.preferences;
    }

    public static String getPackageName(DownLoadAppDetails details) {
        return details.packageName;
    }


    /**
     * Picks the largest unit that keeps the value at 1 or above and prints at most one decimal
     * with grouping. For example, 500 gives "500 B", 1536 gives 1536/1024 = "1.5 KB", and zero or
     * negative sizes return "0" before any logarithm is taken.
     */
    public static String formatFileSize(long size) {

        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Floor of log base 1024 of the size, so 1023 maps to 0 (B) and 1024 maps to 1 (KB).
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(
                size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * A package counts as installed when getApplicationInfo returns without throwing
     * NameNotFoundException.
     */
    public boolean isPackageInstalled(String packagename, Context context) {
        try {
            context.getPackageManager().getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the installed versionName, or null when the package is not found;
     * PlayStoreVersionTask calls equals on this result.
     */
    public final String getInstalledVersion(String packageName) {
        PackageManager pmm = getApplicationContext().getPackageManager();
        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
            System.out.println("this is package version " + versionName);

        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }
        return versionName;
    }


    @Override
    public void onBackPressed() {
        // The back dispatch runs first, then the two preference flags are written, each followed
        // by its own commit.
        getOnBackPressedDispatcher().onBackPressed();
        System.out.println("here is backpressed 123 ");
        preferences.editor.putBoolean("key_uninstall_boolean", true);
        preferences.editor.commit();
        preferences.editor.putBoolean("system_prefrence", true);
        preferences.editor.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the package is no longer installed, the caller gets RESULT_OK with "isUninstalled" = true
        // and this screen closes. If the package is still installed, the screen stays open and no
        // result is set.
        if (requestCode == 75) {
            if (isPackageInstalled(packageName, this)) {
                System.out.println("chcking inside if");
            } else {
                System.out.println("chcking inside else");

                Intent intent = new Intent();
                intent.putExtra("isUninstalled", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloadedappdetails);
        AdManager.getInstance();
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        installationLayout = findViewById(R.id.installation_linear);
        sizeLayout = findViewById(R.id.size_linear);

        // Created before any user input, because onBackPressed writes through this object's
        // editor.
        preferences = new DndPreferences(DownLoadAppDetails.this);
        expandableList = findViewById(R.id.ExpandableList);
        scrollView = findViewById(R.id.scrollView);

        updateButton = findViewById(R.id.updateLunchButton);
        downArrowImage = findViewById(R.id.down_image);
        statusTextView = findViewById(R.id.textStatus);
        upArrowImage = findViewById(R.id.up_image);

        // Each listener receives the activity itself rather than individual views.
        downArrowImage.setOnClickListener(new ShowDetailsClickListener(this));
        upArrowImage.setOnClickListener(new HideDetailsClickListener(this));


        RelativeLayout adsLayout = findViewById(R.id.ads_layout);
        // The banner is attached only when FileUtils reports a connection and the ad manager
        // returns a non-null view; otherwise the banner container stays empty.
        if (FileUtils.isOnline(this)) {
            AdManager.getInstance();
            LinearLayout bannerLayout = findViewById(R.id.adsbanner_ractangle);
            View bannerView = AdManager.getInstance().getBannerView(this);
            if (bannerView != null) {
                bannerLayout.addView(bannerView);
            }
        }

        permissionList = findViewById(R.id.listViewPerimssion);
        detailsLayout = findViewById(R.id.relativeLayout);
        detailsLayout.setOnClickListener(new ToggleListClickListener(this));

        expandableList.setOnGroupExpandListener(new GroupExpandListener(this));
        expandableList.setOnGroupCollapseListener(new GroupCollapseListener(this));

        imageView = (ImageView) findViewById(R.id.appImageIcon1);

        name = (TextView) findViewById(R.id.appName);
        version = (Button) findViewById(R.id.buttonVersion);
        installationDateView = (TextView) findViewById(R.id.installationDate);
        apkSizeView = (TextView) findViewById(R.id.apksize);
        updateStatusText = (TextView) findViewById(R.id.checklunchingtext);

        uninstallButton = (Button) findViewById(R.id.buttonUninstall);
        launch = (Button) findViewById(R.id.buttonLaunch);


        // Kept in a field for loadPermissions, which runs on the background thread.
        packageManager = getApplicationContext().getPackageManager();

        Intent intent = getIntent();
        // Both extras must be read before the header lookups and before either task starts, since
        // both tasks read the packageName field.
        packageName = intent.getStringExtra("PackageName");
        type = intent.getStringExtra("type");


        System.out.println("this is package " + packageName);
        // Each header helper returns null when the package is not installed, so a missing package
        // leaves the header fields without values instead of throwing.
        imageView.setImageDrawable(getAppIcon(getApplicationContext(), packageName));
        name.setText(getApp_Name(packageName, getApplicationContext()));
        version.setText(getInstalledVersion(packageName));

        installationDateView.setText(getInstalledDate(packageName, getApplicationContext()));

        apkSizeView.setText(getAPKSize(packageName, getApplicationContext()));


        PackageManager mypm = getApplicationContext().getPackageManager();
        try {
            ApplicationInfo info00 = mypm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // execute() queues both tasks on AsyncTask's default serial executor, so the store lookup
        // starts only after the permission scan has finished in the background.
        new LoadPermissionsTask().execute();
        new PlayStoreVersionTask().execute();

        uninstallButton.setOnClickListener(new UninstallClickListener(this));


        launch.setOnClickListener(new LaunchAppClickListener(this));

        updateButton.setOnClickListener(new UpdateNowClickListener(this));


    }

    @Override
    public void onDestroy() {
        // Ad resources are released before the activity's own teardown.
        AdManager.getInstance().release();
        super.onDestroy();
    }

    /**
     * Load data on background
     */
    private class LoadPermissionsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Runs off the main thread and only fills the shared collections; no views are touched
         * here.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            loadPermissions(packageName);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The adapter must be set before sizing, because setListViewHeightToContent returns
            // unchanged when the list has no adapter.
            permissionAdapter = new StringListAdapter(DownLoadAppDetails.this, permissionGroupNames);
            permissionList.setAdapter(permissionAdapter);
            setListViewHeightToContent(permissionList);


        }

    }

    /**
     * Collects the distinct permission groups requested by the package
     */
    public final void loadPermissions(String packageNamessss) {
        System.out.println("size of array refresh " + packageNamessss);
        // Both collections are cleared so that repeated loads do not pile up groups.
        data.clear();
        permissionGroupNames.clear();

        try {
            packageInfo = packageManager.getPackageInfo(packageNamessss, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Loop through permissions get groups and put them in data
        if (packageInfo != null && packageInfo.requestedPermissions != null) {
            for (String permission : packageInfo.requestedPermissions) {
                try {
                    // When the lookup fails for one permission, only that permission is skipped
                    // and the loop goes on with the rest.
                    PermissionInfo permissionInfo = packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA);
                    PermissionGroupInfo permissionGroupInfo = packageManager.getPermissionGroupInfo(permissionInfo.group, PackageManager.GET_META_DATA);
                    // Put to data if group isn't already there and its label isn't a code name
                    if (permissionGroupInfo != null
                            && !data.containsKey(permissionInfo.group)
                            && !permissionGroupInfo.loadLabel(packageManager).toString().contains(".")) {

                        // Map and list are written together, so each group appears once in the
                        // list, in the order of the first permission that named it. For example,
                        // permissions A (group G1), B (G2) and C (G1) give [G1, G2].
                        data.put(permissionInfo.group, permissionGroupInfo);
                        permissionGroupNames.add(permissionInfo.group);

                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            System.out.println("size of arrayList refresh " + permissionGroupNames.size());
        }
    }

    /**
     * Gives the list a fixed height equal to the sum of its rows plus the dividers between them,
     * so every row shows without the list scrolling on its own. Each row is built through the
     * adapter just to measure it.
     */
    public void setListViewHeightToContent(ListView list) {
        ListAdapter mListAdapter = list.getAdapter();
        if (mListAdapter == null) {
            // when adapter is null
            return;
        }
        int height = 0; // init height
        for (int i = 0; i < mListAdapter.getCount(); i++) {
            View listItem = mListAdapter.getView(i, null, list);
            // measure(0, 0) passes UNSPECIFIED for both axes, so each row reports its natural
            // height rather than one limited by the list.
            listItem.measure(0, 0); // measure child view
            height += listItem.getMeasuredHeight(); // add child view's height to listview's
        }

        ViewGroup.LayoutParams params = list.getLayoutParams(); // get listview's params
        // Dividers sit only between rows, hence the count minus one; three 48px rows with 1px
        // dividers give 144 + 2 = 146.
        int totalHeight = height + (list.getDividerHeight() * (
                mListAdapter.getCount() - 1)); // add total divider's height to listview's
        params.height = totalHeight;
        list.setLayoutParams(params); // set listview's params
    }

    /**
     * Returns the app's display label, or null when the package is not found.
     */
    private String getApp_Name(final String packageName, Context context) {
        final PackageManager pm = context.getPackageManager();
        String title = null;
        try {
            title = pm.getApplicationLabel(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
            System.out.println("this is package name " + title);
        } catch (final PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }
        return title;
    }

    /**
     * Returns the app's icon drawable, or null when the package is not found.
     */
    private Drawable getAppIcon(Context context, String packageName) {
        Drawable appIcon = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appIcon = packageManager.getApplicationIcon(info);
            System.out.println("this is package name " + appIcon);


        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }
        return appIcon;
    }

    /**
     * Uses the last-modified time of the installed APK file as the install date, formatted as
     * day/month/four-digit year in the default time zone; returns null when the package is not
     * found.
     */
    private String getInstalledDate(String packageName, Context context) {
        String dateFormatted = null;
        PackageManager pm = context.getPackageManager();
        try {

            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            File appFile = new File(applicationInfo.sourceDir);
            long installed = appFile.lastModified();

            SimpleDateFormat postFormater = new SimpleDateFormat("dd/MM/yyyy");
            dateFormatted = postFormater.format(new Date(installed));
            System.out.println("this is package name " + dateFormatted);

        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }
        return dateFormatted;
    }

    /**
     * Formats the byte length of the APK at publicSourceDir. For example, 25,165,824 bytes gives
     * exponent 2 and 24 MB; null is returned when the package is not found.
     */
    private String getAPKSize(String packageName, Context context) {
        String size = null;
        PackageManager pm = context.getPackageManager();
        try {

            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            File file = new File(applicationInfo.publicSourceDir);


            size = formatFileSize(file.length());
            System.out.println("this is package name " + size);

        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }
        return size;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes this screen; every other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish(); // close this activity and return to previous activity (if there is any)
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Fetches the published version string in the background and then styles the update button and
     * the status texts from it on the main thread.
     */
    private class PlayStoreVersionTask extends AsyncTask<Void, Void, String> {
        /**
         * setBackground exists from API 16 (JELLY_BEAN), which is the level named by the
         * annotation.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            System.out.println("Button online " + s);
            // A null string means the fetch threw; an empty string means the page had no matching
            // element. Both end in the final else branch.
            if (s != null && !s.isEmpty()) {
                System.out.println("Button old version " + getInstalledVersion(packageName));
                try {
                    String smth = getInstalledVersion(s);
                    System.out.println("Button new Version " + s);
                    // Exact string comparison: installed "2.1.0" against fetched "2.1.0" takes
                    // this branch, but "2.1" against "2.1.0" goes to the update branch. A null
                    // installed version throws here and ends in the catch block, which shows the
                    // same disabled look.
                    if (getInstalledVersion(packageName).equals(s)) {
                        updateButton.setText(getApplicationContext().getResources().getString(R.string.buttonUpdatechange));
                        statusTextView.setText(s);
                        updateButton.setClickable(false);
                        updateButton.setBackground(ContextCompat.getDrawable(DownLoadAppDetails.this, R.drawable.rounded_detail_page));
                        updateStatusText.setText(getApplicationContext().getResources().getString(R.string.updateversion));
                        updateStatusText.setTextColor(ContextCompat.getColor(DownLoadAppDetails.this, R.color.black));
                        System.out.println("Button lunch .....");
                    } else {
                        // Versions differ: the button gets a shake animation and the buttonUpdate
                        // text, and it stays clickable.
                        Animation shake = AnimationUtils.loadAnimation(DownLoadAppDetails.this, R.anim.button_shake);
                        updateButton.setAnimation(shake);
                        updateButton.setText(getApplicationContext().getResources().getString(R.string.buttonUpdate));
                        statusTextView.setText(s);
                        updateStatusText.setText(getApplicationContext().getResources().getString(R.string.updateversion));
                        updateStatusText.setTextColor(getResources().getColor(R.color.black));
                        System.out.println("Button update  .....");
                    }
                } catch (Exception e) {
                    // Any exception while comparing falls back to the disabled look, with the
                    // fetched string still shown as the status.
                    updateButton.setText(getApplicationContext().getResources().getString(R.string.buttonUpdatechange));
                    statusTextView.setText(s);
                    updateButton.setClickable(false);
                    updateButton.setBackground(ContextCompat.getDrawable(DownLoadAppDetails.this, R.drawable.rounded_detail_page));
                    updateStatusText.setText(getApplicationContext().getResources().getString(R.string.updateversion));
                    updateStatusText.setTextColor(ContextCompat.getColor(DownLoadAppDetails.this, R.color.black));

                }


            } else {
                // No version was found: the status shows the findversion string, and the button
                // gets the disabled background and is made non-clickable.
                updateButton.setText(getApplicationContext().getResources().getString(R.string.buttonUpdatechange));
                statusTextView.setText(getApplicationContext().getResources().getString(R.string.findversion));
                updateStatusText.setText(getApplicationContext().getResources().getString(R.string.updateversion));
                updateStatusText.setTextColor(ContextCompat.getColor(DownLoadAppDetails.this, R.color.black));
                updateButton.setBackground(ContextCompat.getDrawable(DownLoadAppDetails.this, R.drawable.rounded_detail_page));
                updateButton.setClickable(false);
            }
            Log.d("update", "Current version " + packageName + "playstore version " + s);

        }

        @Override
        protected String doInBackground(Void... params) {
            String newVersion = null;
            try {
                System.out.println("new version Button package name " + packageName);
                // Loads the store URL from AppPrefs followed by the package name, waiting up to 30
                // seconds. It then finds every div whose own text contains "Current Version" and
                // takes the combined text of each one's next sibling. Any exception, including a
                // timeout or an HTTP error, leaves newVersion null.
                newVersion = Jsoup.connect(new AppPrefs(DownLoadAppDetails.this).getStoreUrl() + packageName)

                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select("div:containsOwn(Current Version)")
                        .next()
                        .text();


            } catch (Exception e) {
                System.out.println("Button Exception " + e);
            }
            return newVersion;
        }
    }


}
