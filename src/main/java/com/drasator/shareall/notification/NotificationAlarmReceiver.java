/*
 * Checks the device's user-installed apps for newer store versions and, at most once per
 * configured interval, posts one custom notification showing their icons. onReceive scans the
 * non-system packages into index-aligned name, package, version and icon lists. During an enabled
 * do-not-disturb window it stops there; otherwise it starts FetchStoreVersionTask, which reads a
 * store page per package off the main thread and sorts packages into pending and varies lists.
 * onPostExecute passes those lists to fetchAppDetails, which sends a CheckUpdateRequest with a
 * NotificationUpdateListener, and notifyUpdates is the static route into prepareAndNotify, which
 * saves the lists, applies the interval and calls addNotification. The steps pass state through
 * instance fields, so each step expects the earlier ones to have filled them on the same instance.
 */
package com.drasator.shareall.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MapperActivity;

import app.dnd.ui.DndPreferences;
import app.dnd.ui.NotificationUpdateListener;
import app.update.AppPrefs;
import app.update.server.request.CheckUpdateRequest;
import app.model.EncryptedPayload;

import java.util.ArrayList;
import java.util.Calendar;

import org.jsoup.Jsoup;

/**
 * A BroadcastReceiver that keeps its working state in public instance fields instead of passing it
 * between methods. onReceive allocates the lists, the inner task and the static helpers read and
 * fill them, and prepareAndNotify and addNotification consume them. So prepareAndNotify called on
 * an instance where onReceive never ran finds updateChecker, settings and context still null and
 * fails on its first call through updateChecker.
 */
public class NotificationAlarmReceiver extends BroadcastReceiver {

    /**
     * Used twice: as the id given to NotificationManager.notify, so each new post replaces the
     * previous one with this id instead of adding a second entry, and as the request code of the
     * activity PendingIntent built in addNotification.
     */
    public int notificationId = 1201;

    /**
     * Set at the start of onReceive. addNotification has a context parameter that shadows this
     * field, but prepareAndNotify and loadAppIcons read the field directly, so both need onReceive
     * to have run on this instance first.
     */
    public Context context;
    /**
     * packageName, versionName, appName and icon are overwritten on every pass of the scan loop in
     * onReceive. After the loop they hold the values of the last non-system package scanned, or
     * keep their previous values, null on a fresh instance, when no non-system package exists.
     */
    public String packageName;
    public String versionName;
    public String appName;
    public Drawable icon;
    /**
     * Written by FetchStoreVersionTask through setCurrentPackageName at the top of each loop pass,
     * then read back for the request URL and for the list additions. It names the package being
     * checked and only means something while that loop runs.
     */
    public String currentPackageName;

    /**
     * packageNames, versionNames, appNames and appIcons are parallel: onReceive appends one entry
     * to each per non-system package, so index i in every list refers to the same app.
     * FetchStoreVersionTask relies on packageNames and versionNames sharing indices when it
     * compares installed and store versions.
     */
    public ArrayList<String> packageNames;
    /**
     * Installed versionName per app, at the same index as packageNames. The task reads entry
     * mCount both for the equality test and for the value copied into variesVersions.
     */
    public ArrayList<String> versionNames;
    /**
     * Rebuilt by prepareAndNotify as its first list followed by its second. addNotification reads
     * this field, not a parameter, when it puts the package names into the activity intent, so
     * prepareAndNotify must fill it before addNotification runs.
     */
    public ArrayList<String> updatePackageNames;
    /**
     * Display labels gathered during the scan, aligned with packageNames. The notification title
     * does not use this list; prepareAndNotify looks the label up again through the
     * PackageManager.
     */
    public ArrayList<String> appNames;

    /**
     * Filled in onReceive with the icons loaded during the scan. addNotification takes a parameter
     * with the same name that shadows this field there, so the icons it draws come from
     * loadAppIcons, not from this list.
     */
    public ArrayList<Drawable> appIcons;

    /**
     * Taken from the context in onReceive and used for the package scan. prepareAndNotify declares
     * a local PackageManager of its own, and loadAppIcons asks the context again, so neither
     * depends on this field.
     */
    public PackageManager packageManager;

    /**
     * Receives one newly constructed, empty ApplicationInfo per non-system package. Its size
     * therefore equals the non-system package count printed after the scan, but none of the
     * scanned package data is stored in those objects.
     */
    public ArrayList<ApplicationInfo> apps;
    /**
     * Rebuilt on every addNotification call. It targets MapperActivity and carries the
     * package-name list as an extra, and the activity PendingIntent wraps it.
     */
    public Intent mapperIntent;
    /**
     * Label of the first name in updatePackageNames, or "(unknown)" when that package is no longer
     * installed. It becomes the leading text of the notification body.
     */
    public String appLabel;
    /**
     * Number of merged names after the first: updatePackageNames.size() minus 1. For three names
     * it is 2 and the body reads label, "+2", a space and the localized message. A value of 0,
     * which comes from a single name, prevents posting.
     */
    public int updateCount;

    /**
     * Written by the expanded-view switch in addNotification on every Android version, one field
     * per grid slot image1 to image24. The branches for more than 24 icons declare locals with the
     * same names that shadow these fields, so in that case the fields keep whatever an earlier
     * call on this instance left in them.
     */
    public Bitmap image1Bitmap, image2Bitmap, image3Bitmap, image4Bitmap, image5Bitmap, image6Bitmap, image7Bitmap, image8Bitmap, image9Bitmap, image10Bitmap, image11Bitmap, image12Bitmap, image13Bitmap, image14Bitmap, image15Bitmap, image16Bitmap, image17Bitmap, image18Bitmap, image19Bitmap, image20Bitmap, image21Bitmap, image22Bitmap, image23Bitmap, image24Bitmap;
    /**
     * Written by the collapsed-view switch when there are one to seven icons. The branch for more
     * than seven icons uses locals named image1Bitmap to image7Bitmap and leaves these fields
     * untouched.
     */
    public Bitmap smallImage1Bitmap, smallImage2Bitmap, smallImage3Bitmap, smallImage4Bitmap, smallImage5Bitmap, smallImage6Bitmap, smallImage7Bitmap;


    /**
     * Packages whose store version text differs from the installed versionName and is not "Varies
     * with device". Allocated in onReceive's non-DND branch just before the task starts, so the
     * task does not find it null on that path. It is doInBackground's result and the third
     * argument of fetchAppDetails.
     */
    public ArrayList<String> pendingUpdatePackages;
    /**
     * variesPackages and variesVersions are filled together when the store text is "Varies with
     * device" in any letter case. The package name goes into variesPackages and its installed
     * versionName into variesVersions at the same index, so both lists stay the same length.
     */
    public ArrayList<String> variesPackages;
    public ArrayList<String> variesVersions;

    /**
     * Copy of updateChecker.getSelected() taken in prepareAndNotify on each call. Only the values
     * 0 to 4 can lead to a notification and a stored timestamp.
     */
    public int mValue;

    /**
     * AppPrefs instance created in onReceive. It supplies the store URL prefix, the interval from
     * getTimeKey(), the selected mode and the SharedPreferences holding the last-notification
     * time, and it receives the two saved lists.
     */
    public AppPrefs updateChecker;

    /**
     * These static accessors take the receiver as an argument and read or write its fields.
     * FetchStoreVersionTask calls them with NotificationAlarmReceiver.this to reach the outer
     * instance's state from its own methods.
     */
    public static String getCurrentPackageName(NotificationAlarmReceiver notificationAlarmReceiver) {
        return notificationAlarmReceiver.currentPackageName;
    }

    /**
     * Returns the value it stored, so a caller can set the name and use it in one expression.
     */
    public static String setCurrentPackageName(NotificationAlarmReceiver notificationAlarmReceiver, String str) {
        notificationAlarmReceiver.currentPackageName = str;
        return str;
    }

    /**
     * Returns the field itself with a raw type, so callers cast the elements to String where they
     * need them, and anything added to the returned list changes the receiver's state.
     */
    public static ArrayList getPackageNames(NotificationAlarmReceiver notificationAlarmReceiver) {
        return notificationAlarmReceiver.packageNames;
    }

    /**
     * Gives the task the installed version at the same index as the package it is checking.
     */
    public static ArrayList getVersionNames(NotificationAlarmReceiver notificationAlarmReceiver) {
        return notificationAlarmReceiver.versionNames;
    }

    /**
     * This accessor and the next one return the two varies lists that the task always appends to
     * in pairs.
     */
    public static ArrayList getVariesPackages(NotificationAlarmReceiver notificationAlarmReceiver) {
        return notificationAlarmReceiver.variesPackages;
    }

    public static ArrayList getVariesVersions(NotificationAlarmReceiver notificationAlarmReceiver) {
        return notificationAlarmReceiver.variesVersions;
    }

    /**
     * The same list object that doInBackground returns and that onPostExecute passes on as the
     * pending argument of fetchAppDetails.
     */
    public static ArrayList getPendingUpdatePackages(NotificationAlarmReceiver notificationAlarmReceiver) {
        return notificationAlarmReceiver.pendingUpdatePackages;
    }

    /**
     * Static route used by onPostExecute. It forwards the three lists unchanged and in order:
     * varies packages, varies versions, pending packages.
     */
    public static void fetchAppDetailsFor(NotificationAlarmReceiver notificationAlarmReceiver, Context context, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        notificationAlarmReceiver.fetchAppDetails(context, arrayList, arrayList2, arrayList3);
    }

    /**
     * Static route into prepareAndNotify. The first list becomes the saved update list and the
     * second the saved varies list, and both join updatePackageNames in that order.
     */
    public static void notifyUpdates(NotificationAlarmReceiver notificationAlarmReceiver, ArrayList arrayList, ArrayList arrayList2) {
        notificationAlarmReceiver.prepareAndNotify(arrayList, arrayList2);
    }

    /**
     * preferences and settings are two separate DndPreferences built from the same context in
     * onReceive. preferences drives the DND check and the isKeyChecked gate before scraping;
     * settings drives the isKeyChecked gate in prepareAndNotify.
     */
    public DndPreferences preferences;

    public DndPreferences settings;

    /**
     * Request code of the dismiss-button broadcast PendingIntent and the value of its "TYPE_4"
     * extra. It differs from notificationId, which is the request code of the activity
     * PendingIntent.
     */
    public int requestCode = 1202;
    public Intent cancelIntent;
    /**
     * Result of the last isDndTime call. In the same-day branch, when endTime comes out exactly 0,
     * no branch assigns it and the previous value is returned.
     */
    public boolean dndActive;
    /**
     * Rebuilt on every isDndTime call for today's date with the stored hours and minutes, and kept
     * afterwards only as the last computed window.
     */
    public Calendar startTimeCalendar, endTimeCalendar;

    /**
     * Runs on the main thread once per delivered broadcast. It rebuilds every list so nothing from
     * an earlier scan on this instance carries over, then either stops because the DND window is
     * active or starts the background version check. The package scan and icon loading happen
     * before the DND check, so they run even when the window suppresses the rest.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("NotificationAlarmReceiver.onReceive ");

        // Kept so that prepareAndNotify and loadAppIcons, which run later without a context
        // argument, can use it.
        this.context = context;
        preferences = new DndPreferences(context);
        packageManager = context.getPackageManager();
        settings = new DndPreferences(context);
        // Created here, and fetchAppDetails, prepareAndNotify and the task reach it later through
        // this same instance.
        updateChecker = new AppPrefs(context);
        // Fresh lists on every broadcast: the scan below fills them from empty, so their indices
        // start at 0 and stay aligned with one another.
        appNames = new ArrayList<>();
        packageNames = new ArrayList<>();
        versionNames = new ArrayList<>();
        appIcons = new ArrayList<>();
        updatePackageNames = new ArrayList<>();

        // Retrieve a list of all installed packages
        ArrayList<ApplicationInfo> appList = new ArrayList<>();
        // Flag 0 asks for basic package information only; versionName, packageName and
        // applicationInfo are populated without extra flags.
        ArrayList<PackageInfo> packages = (ArrayList<PackageInfo>) packageManager.getInstalledPackages(0);

        for (int i = 0; i < packages.size(); i++) {

            PackageInfo p = packages.get(i);
            // FLAG_SYSTEM is set for apps that ship on the system image, including ones later
            // updated, so those are excluded too and only user-installed apps enter the lists.
            boolean isSystemPackage = (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

            if (!isSystemPackage) {
                // Common data fields
                appName = p.applicationInfo.loadLabel(packageManager).toString();
                // versionName can be null for a package that declares none. Such an entry stays in
                // the list; later the task's equals call on it throws, its catch absorbs that, and
                // the package ends up in neither result list.
                versionName = p.versionName;
                packageName = p.packageName;
                // loadLabel and loadIcon read each app's resources, so the cost of the scan grows
                // with the number of user apps and it all happens on the main thread inside
                // onReceive.
                icon = p.applicationInfo.loadIcon(packageManager);

                // The four adds happen together so the lists stay aligned; skipping or reordering
                // one of them breaks the index pairing the task depends on.
                appNames.add(appName);
                packageNames.add(packageName);
                versionNames.add(versionName);
                appIcons.add(icon);

                System.out.println("DeviceApp in NotificationSampleActivity 1" + appName + "  " + versionName + "  " + packageName);

                // A new, empty ApplicationInfo is added, not p.applicationInfo, so apps serves
                // only as a count of non-system packages.
                ApplicationInfo appInfo = new ApplicationInfo();
                appList.add(appInfo);
            }
        }
        apps = appList;

        System.out.println("NotificationService size" + apps.size());

        long now = System.currentTimeMillis();
        // The && short-circuits, so isDndTime and its parsing of the start and end strings run
        // only when DND is enabled. Inside an active window the method only logs: no lists are
        // reset and no network work starts.
        if (preferences.isDndEnabled() && isDndTime()) {
            System.out.println("NotificationService getDNDDiffTime " + isDndTime());
        } else {
            // The result lists are allocated here, after the DND check and before the task starts,
            // because the task appends to them from its background thread and onPostExecute hands
            // them on.
            pendingUpdatePackages = new ArrayList<>();
            variesPackages = new ArrayList<>();
            variesVersions = new ArrayList<>();
            // Scraping is gated on isKeyChecked from preferences. When it is off, onReceive ends
            // with the result lists empty and nothing further happens for this broadcast.
            if (preferences.isKeyChecked()) {
                try {
                    // execute runs doInBackground on AsyncTask's background executor and
                    // onPostExecute back on the main thread. This catch covers only failures in
                    // starting the task, not errors raised while it runs.
                    new FetchStoreVersionTask(this.context).execute();
                } catch (Exception e) {
                    System.out.println("NotificationService Exception " + e.getMessage());
                }
            }
        }
    }

    /**
     * Reads the "H:mm" start and end strings from preferences and returns true when now lies in the
     * window. For example, with 09:00 to 17:00, 12:30 gives true and 18:00 gives false; with 22:00
     * to 06:00, 23:00 and 05:00 give true. The result is also stored in dndActive.
     */
    public boolean isDndTime() {
        // Each stored time must hold integers on both sides of a colon. For "9:05" the hour is 9
        // and the minute 5, since parseInt accepts the leading zero. A string without a colon
        // throws ArrayIndexOutOfBoundsException, a non-number throws NumberFormatException, and
        // neither is caught in onReceive.
        int endTimeHour = Integer.parseInt(preferences.getEndTime().split(":")[0]);
        int endTimeMin = Integer.parseInt(preferences.getEndTime().split(":")[1]);
        int startTimeHour = Integer.parseInt(preferences.getStartTime().split(":")[0]);
        int startTimeMin = Integer.parseInt(preferences.getStartTime().split(":")[1]);
        // Both calendars keep today's date plus the current second and millisecond, so at
        // 12:30:45.200 a 17:00 end becomes 17:00:45.200 today.
        endTimeCalendar = getEndTimeCalendar(endTimeHour, endTimeMin);
        startTimeCalendar = getStartTimeCalendar(startTimeHour, startTimeMin);
        // Milliseconds until today's end time, positive while the end is still ahead. At 12:30
        // with a 17:00 end this is 4.5 hours, 16,200,000 ms.
        long endTime = endTimeCalendar.getTimeInMillis() - System.currentTimeMillis();
        System.out.println("147 here is the end ." + endTimeCalendar.getTimeInMillis());
        System.out.println("147 here is the currentTime." + System.currentTimeMillis());
        System.out.println("147 here is the diff." + endTime);
        // A start later than the end, like the default 22:00 to 06:00, crosses midnight: the
        // window is active from the start until midnight and from midnight until the end.
        if (startTimeCalendar.getTimeInMillis() > endTimeCalendar.getTimeInMillis()) {
            // Worked case for 22:00 to 06:00: at 23:00 the start is already past, so true; at
            // 05:00 the start is 17 hours ahead but endTime is 3,600,000 ms, so true; at 12:00 the
            // start is 10 hours ahead and endTime is -21,600,000 ms, so false.
            dndActive = startTimeCalendar.getTimeInMillis() <= System.currentTimeMillis() || endTime > 0;
        } else if (startTimeCalendar.getTimeInMillis() > System.currentTimeMillis()) {
            // While today's start time is still in the future, DND is treated as inactive.
            System.out.println("147 here is the service wrking.");
            dndActive = false;
        } else if (endTime > 0) {
            // Reached only in a same-day window whose start is at or before now, so a positive
            // endTime means now lies between start and end. For 09:00 to 17:00 at 12:30 endTime is
            // 16,200,000, giving true.
            System.out.println("147 here is the if part " + endTime + "Positive.");
            dndActive = true;
        } else if (endTime < 0) {
            // At 18:00 in the same window endTime is -3,600,000, giving false. An endTime of
            // exactly 0 matches neither test and leaves dndActive unchanged.
            dndActive = false;
            System.out.println("147 here is the start " + startTimeCalendar.getTimeInMillis());
            System.out.println("147 here is the else part" + endTime + "Negative.");
        }
        return dndActive;

    }

    /**
     * Returns a Calendar for today at the given hour and minute in the default time zone. Calendar
     * is lenient by default, so an hour such as 24 is not rejected and rolls into the next day
     * when the time is computed.
     */
    public Calendar getEndTimeCalendar(int hour, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        return calendar;
    }

    /**
     * Builds the window start the same way as the end. A 22:00 start checked at 05:00 therefore
     * lands 17 hours ahead on today's date rather than on the previous evening, which is why the
     * cross-midnight branch in isDndTime also tests endTime.
     */
    public Calendar getStartTimeCalendar(int hour, int min) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        return calendar;
    }

    /**
     * Inner, non-static AsyncTask, so it holds the outer receiver and reaches its lists through
     * the static accessors. No input or progress values are passed; the result is the pending
     * list, which onPostExecute only logs before reading all three lists again.
     */
    private class FetchStoreVersionTask extends AsyncTask<Void, String, ArrayList> {
        /**
         * Overwritten on each loop pass with the text read for the current package; after the loop
         * it holds the value from the last page fetched.
         */
        public String storeVersion;
        /**
         * Context from onReceive, passed on to fetchAppDetails in onPostExecute.
         */
        public Context context;

        public FetchStoreVersionTask(Context context) {
            this.context = context;
        }

        // Reads each installed app's current version from its Play Store page
        @Override
        public ArrayList doInBackground(Void... voids) {
            // The loop re-reads the size each pass and does not change packageNames itself, so it
            // makes one blocking network request per scanned app, one after another; total time
            // grows with the number of apps and each request may wait up to 30,000 ms.
            for (int mCount = 0; mCount < getPackageNames(NotificationAlarmReceiver.this).size(); mCount++) {
                // The try sits inside the loop, so a timeout, HTTP error or parse failure for one
                // package is printed and the loop moves on to the next package.
                try {
                    // Stores the package in the outer field first; the URL, the varies entry and
                    // the pending entry all read it back from there.
                    setCurrentPackageName(NotificationAlarmReceiver.this, (String) getPackageNames(NotificationAlarmReceiver.this).get(mCount));
                    // A null name is skipped without touching any result list.
                    if (getCurrentPackageName(NotificationAlarmReceiver.this) != null) {
                        // Requests getStoreUrl() followed by the package name with a 30,000 ms
                        // timeout, selects every div whose own text contains "Current Version",
                        // takes the next sibling element of each and joins their text into
                        // storeVersion.
                        storeVersion = Jsoup.connect(updateChecker.getStoreUrl() + getCurrentPackageName(NotificationAlarmReceiver.this)).timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get().select("div:containsOwn(Current Version)").next().text();
                        // Exact, case-sensitive string comparison with the installed versionName
                        // at the same index: "1.2.0" against "1.2" counts as different and the
                        // package goes to the pending list.
                        if (((String) getVersionNames(NotificationAlarmReceiver.this).get(mCount)).equals(storeVersion)) {
                            System.out.println("equals in NotificationService");
                        } else if (storeVersion.equalsIgnoreCase("Varies with device")) {
                            // Both adds run together so variesPackages and variesVersions stay
                            // index-aligned; the installed version, not the store text, is
                            // recorded.
                            getVariesPackages(NotificationAlarmReceiver.this).add(getCurrentPackageName(NotificationAlarmReceiver.this));
                            getVariesVersions(NotificationAlarmReceiver.this).add(getVersionNames(NotificationAlarmReceiver.this).get(mCount));

                        } else {
                            // Any other text, including a store version lower than the installed
                            // one, counts as a pending update, because the test is only equal or
                            // not equal.
                            getPendingUpdatePackages(NotificationAlarmReceiver.this).add(getCurrentPackageName(NotificationAlarmReceiver.this));
                        }
                    }
                } catch (Exception e) {
                    System.out.println("here is exception asynctask  " + e);
                }
            }
            // This object becomes onPostExecute's argument and is the same list the accessor hands
            // to fetchAppDetailsFor there.
            return getPendingUpdatePackages(NotificationAlarmReceiver.this);
        }


        /**
         * Runs on the main thread after the loop ends. It logs the result and calls
         * fetchAppDetailsFor with the three lists read again from the receiver's fields.
         */
        @Override
        public void onPostExecute(ArrayList arrayList) {
            super.onPostExecute(arrayList);
            System.out.println("here is the appPkgName " + arrayList);
            // Order is varies packages, varies versions, pending packages; fetchAppDetails names
            // them packages, versions and pendingUpdatePackages.
            fetchAppDetailsFor(NotificationAlarmReceiver.this, context, getVariesPackages(NotificationAlarmReceiver.this), getVariesVersions(NotificationAlarmReceiver.this), getPendingUpdatePackages(NotificationAlarmReceiver.this));
        }
    }

    /**
     * Builds a CheckUpdateRequest whose listener is given this receiver and all three lists, so
     * the next step gets them through the listener rather than through the fields. Only the varies
     * package list is placed on request.client.list.
     */
    public final void fetchAppDetails(Context context, ArrayList<String> packages, ArrayList<String> versions, ArrayList<String> pendingUpdatePackages) {
        // Created with no arguments and passed to requestIfOnline as it is; this method sets
        // nothing on it.
        EncryptedPayload postBody = new EncryptedPayload();
        // The trailing 1 is handed to the CheckUpdateRequest constructor unchanged.
        CheckUpdateRequest request = new CheckUpdateRequest(context, new NotificationUpdateListener(this, packages, versions, pendingUpdatePackages), 1);
        // Assigned before requestIfOnline is called, so the request object already holds the list
        // at that call.
        request.client.list = packages;
        request.requestIfOnline(postBody, false);
    }

    /**
     * Saves both lists, merges them into updatePackageNames, and, when the settings switch is on
     * and there are names, posts at most one notification per getTimeKey() interval. The first
     * merged name supplies the title label and the rest are counted, while icons are loaded for
     * every merged name in merged order.
     */
    public final void prepareAndNotify(ArrayList<String> packages, ArrayList<String> versions) {
        // A new list on every call, so names from an earlier call on this instance never carry
        // over.
        updatePackageNames = new ArrayList<>();
        // Both lists are written to updateChecker before the settings.isKeyChecked() check. The
        // stored update and varies lists therefore refresh even when notifications are turned off.
        updateChecker.setUpdateList(packages);
        updateChecker.setVariesList(versions);
        // Order matters: the first list's names come first, so the label and first icon belong to
        // its first name when it has one. Example: [a, b] and [c] merge to [a, b, c], the label
        // comes from a and updateCount is 2.
        updatePackageNames.addAll(packages);
        updatePackageNames.addAll(versions);

        // Gate read from the settings instance. When it is off, the two lists are still saved but
        // nothing is posted and the stored time is left alone.
        if (settings.isKeyChecked()) {
            if (updatePackageNames != null && updatePackageNames.size() > 0) {
                if (updatePackageNames.size() > 0) {
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo;
                    try {
                        // Looks up only the first merged name; a package uninstalled since the
                        // scan raises NameNotFoundException and yields the label "(unknown)".
                        applicationInfo = packageManager.getApplicationInfo(updatePackageNames.get(0), 0);
                    } catch (final PackageManager.NameNotFoundException e) {
                        applicationInfo = null;
                    }
                    // getApplicationLabel returns a CharSequence and toString turns it into the
                    // stored String. "(unknown)" is not null, so a missing app still lets the
                    // notification go out under that text.
                    final String applicationName = (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)").toString();
                    appLabel = applicationName;
                } else {
                    appLabel = "";
                }
                // Counts the names after the first one; for merged [a, b, c] this is 2.
                updateCount = updatePackageNames.size() - 1;

                // The last-notification time is read straight from updateChecker's
                // SharedPreferences under the key "notification", with 0 as the default when the
                // key is absent.
                SharedPreferences prefs = updateChecker.preferences;
                long lastNotificationTime = prefs.getLong("notification", 0);

                long now = System.currentTimeMillis();
                // Milliseconds since the stored time. It is compared below with getTimeKey(),
                // which is therefore treated as a millisecond interval. Example: stored 1,000,000,
                // now 4,600,000, diff 3,600,000; an interval of 3,600,000 passes because the test
                // uses >=.
                long diff = now - lastNotificationTime;
                // Read on every call, so a changed selection takes effect on the next run.
                mValue = updateChecker.getSelected();
                System.out.println("NotificationService M value " + mValue);

                // Modes 0 to 4 share identical logic. Any other value from getSelected() skips
                // posting and skips the timestamp update.
                if (mValue == 0) {
                    // Interval gate: while diff is below getTimeKey(), this mode neither posts nor
                    // stores a time, so the interval keeps counting from the time already stored.
                    if (diff >= updateChecker.getTimeKey()) {
                        // With no stored timestamp, getLong returns 0, so diff equals the current
                        // epoch time and the interval check above normally passes. This guard then
                        // blocks the notification. In modes 0 to 4 the line after this block still
                        // stores a timestamp, so the first run only primes the clock. The earliest
                        // notification comes on a later run at least getTimeKey() after that.
                        if (lastNotificationTime != 0) {
                            if (appLabel != null) {
                                // updateCount must be positive, meaning at least two merged names;
                                // with a single name nothing is posted, though the timestamp below
                                // still moves.
                                if (updateCount != 0) {
                                    if (updateCount > 0) {
                                        try {
                                            // The body is the label, "+", the count, a space and
                                            // the localized message, so label "A" with five merged
                                            // names gives "A+4 " and the message. Icons are loaded
                                            // for all merged names, not only the counted ones, and
                                            // any exception from loading or posting is dropped
                                            // silently.
                                            addNotification(appLabel + "+" + updateCount + " " + context.getString(R.string.notification_msg), loadAppIcons(updatePackageNames), context);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                        // Runs whenever the interval gate passed, whether or not a notification
                        // went out, so a run that posts nothing still restarts the interval.
                        updateChecker.setNotification(System.currentTimeMillis());
                    }
                } else if (mValue == 1) {
                    // Same gates and same body as mode 0; the only difference is that a failure in
                    // addNotification is printed with its message instead of being dropped.
                    if (diff >= updateChecker.getTimeKey()) {
                        if (lastNotificationTime != 0) {
                            if (appLabel != null) {
                                if (updateCount != 0) {
                                    if (updateCount > 0) {
                                        System.out.println("NotificationService NewUpdateVersion.onPostExecute ");
                                        try {
                                            addNotification(appLabel + "+" + updateCount + " " + context.getString(R.string.notification_msg), loadAppIcons(updatePackageNames), context);
                                        } catch (Exception e) {
                                            // Only this mode prints the exception message; modes
                                            // 0, 2, 3 and 4 swallow it.
                                            System.out.println("NotificationService Alex its working " + e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                        updateChecker.setNotification(System.currentTimeMillis());
                    }
                } else if (mValue == 2) {
                    // Mode 2 repeats mode 0 step for step; the interval comes from getTimeKey(),
                    // not from the mode number.
                    if (diff >= updateChecker.getTimeKey()) {
                        if (lastNotificationTime != 0) {
                            if (appLabel != null) {
                                if (updateCount != 0) {
                                    if (updateCount > 0) {
                                        try {
                                            addNotification(appLabel + "+" + updateCount + " " + context.getString(R.string.notification_msg), loadAppIcons(updatePackageNames), context);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                        updateChecker.setNotification(System.currentTimeMillis());
                    }
                } else if (mValue == 3) {
                    // Mode 3 repeats mode 0 step for step, including the silent catch and the
                    // timestamp update.
                    if (diff >= updateChecker.getTimeKey()) {
                        if (lastNotificationTime != 0) {
                            if (appLabel != null) {
                                if (updateCount != 0) {
                                    if (updateCount > 0) {
                                        try {
                                            addNotification(appLabel + "+" + updateCount + " " + context.getString(R.string.notification_msg), loadAppIcons(updatePackageNames), context);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                        updateChecker.setNotification(System.currentTimeMillis());
                    }
                } else if (mValue == 4) {
                    // Mode 4 repeats mode 0 step for step and is the last value that can post or
                    // store a time.
                    if (diff >= updateChecker.getTimeKey()) {
                        if (lastNotificationTime != 0) {
                            if (appLabel != null) {
                                if (updateCount != 0) {
                                    if (updateCount > 0) {
                                        try {
                                            addNotification(appLabel + "+" + updateCount + " " + context.getString(R.string.notification_msg), loadAppIcons(updatePackageNames), context);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                        updateChecker.setNotification(System.currentTimeMillis());
                    }
                }
            }
        }
    }

    /**
     * Returns a Bitmap for any Drawable: a BitmapDrawable that already holds a bitmap is returned
     * as is, anything else is drawn onto a new ARGB_8888 bitmap at its intrinsic size.
     * addNotification calls it only on Android 8.0 and later.
     */
    public final Bitmap toBitmap(Drawable icon) {
        if (icon instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
            // A BitmapDrawable without a bitmap does not return here and falls through to the
            // drawing path below.
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        // A null icon is not a BitmapDrawable and reaches getIntrinsicWidth, which throws
        // NullPointerException; loadAppIcons can supply such nulls, and the exception then leaves
        // addNotification before anything is posted.
        Bitmap bitmap;
        // A non-positive intrinsic size, such as the -1 a ColorDrawable reports, would make
        // createBitmap throw IllegalArgumentException, so a 1x1 bitmap is used instead. Example: a
        // drawable reporting 96 by 96 gets a 96x96 bitmap; one reporting -1 by -1 gets 1x1.
        if (icon.getIntrinsicWidth() <= 0 || icon.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
        } else {
            // The size comes straight from the drawable at 4 bytes per pixel, so a 192 by 192 icon
            // takes 147,456 bytes, and every converted icon is kept by the RemoteViews.
            bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Without setBounds the drawable would draw into its current bounds, empty by default, and
        // the bitmap would stay transparent. The call also changes the bounds of the drawable
        // object passed in.
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return bitmap;
    }

    /**
     * Returns one entry per name in the same order, so icon i matches name i. A name that is no
     * longer installed leaves null at its position instead of shortening the list, which keeps the
     * icon count equal to the name count.
     */
    public final ArrayList<Drawable> loadAppIcons(ArrayList<String> packageNames) {
        // A new local list on each call; the appIcons field filled by onReceive is not touched.
        ArrayList<Drawable> appIcons = new ArrayList<>();
        for (int j = 0; j < packageNames.size(); j++) {
            Drawable icon = null;
            try {
                // Uses the context field, so onReceive must have run on this instance.
                icon = context.getPackageManager().getApplicationIcon(packageNames.get(j));
            } catch (PackageManager.NameNotFoundException e) {
                // The stack trace is printed and the loop continues, so a null takes this
                // position.
                e.printStackTrace();
            }
            appIcons.add(icon);
        }
        return appIcons;
    }

    /**
     * Builds two RemoteViews, a collapsed one with up to 7 icon slots and an expanded grid with up
     * to 24, wires the tap and button PendingIntents, ensures the channel exists on Android 8.0
     * and later, and posts under notificationId. The icon count picks which slots are filled,
     * while the intent extra comes from the updatePackageNames field, so prepareAndNotify must run
     * first.
     */
    public void addNotification(String body, ArrayList<Drawable> appIcons, Context context) {
        System.out.println("NotificationService.addNotification hello notification");
        int icon;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The "click_value" string equals the key under which the package-name list is stored two
        // lines below.
        mapperIntent = new Intent(context, MapperActivity.class);
        mapperIntent.putExtra("click_type", "deeplink");
        mapperIntent.putExtra("click_value", "update_notification_key");
        // ArrayList is Serializable, so this resolves to the Serializable overload of putExtra and
        // the list travels as a whole.
        mapperIntent.putExtra("update_notification_key", updatePackageNames);

        // Intent for the dismiss button's broadcast to NotificationCancelReceiver. The
        // package-name category and the "btn_action" action take part in PendingIntent matching,
        // and "TYPE_4" carries requestCode.
        cancelIntent = new Intent(context, NotificationCancelReceiver.class);
        cancelIntent.addCategory(context.getPackageName());
        cancelIntent.setAction("btn_action");
        cancelIntent.putExtra("TYPE_4", requestCode);

        System.out.println("NotificationAlarmReceiver.addNotification" + requestCode);
        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With request code notificationId and FLAG_UPDATE_CURRENT, a later call with an equal
        // intent reuses the existing PendingIntent and replaces its extras, so a tap delivers the
        // newest list. FLAG_IMMUTABLE declares mutability, which apps targeting Android 12 or
        // later must do for every PendingIntent.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, notificationId, mapperIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Broadcast PendingIntent for the dismiss button, keyed by requestCode; it is attached
        // only to the expanded view.
        PendingIntent pendingIntent3 = PendingIntent.getBroadcast(context, requestCode, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Collapsed layout: up to seven icon slots, a tv text and the title text.
        RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.notification);

        // With a null or empty list both views skip their icon blocks and show only the title
        // text. From prepareAndNotify the list is always the same size as updatePackageNames.
        if (appIcons != null) {
            if (appIcons.size() != 0) {
                // From Android 8.0 on, icons go through toBitmap because adaptive icons,
                // introduced in that release, are not BitmapDrawable; below it each icon is cast
                // to BitmapDrawable directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // More than seven icons: the first seven fill every slot and tv shows "..." to
                    // mark that more exist. Ten icons show indices 0 to 6 plus the dots, and the
                    // other three appear only in the expanded grid.
                    if (appIcons.size() > 7) {
                        // Only indices 0 to 6 are converted in this block, so icons past them,
                        // including null ones, have no effect on the collapsed view.
                        Bitmap image1Bitmap = toBitmap(appIcons.get(0));
                        Bitmap image2Bitmap = toBitmap(appIcons.get(1));
                        Bitmap image3Bitmap = toBitmap(appIcons.get(2));
                        Bitmap image4Bitmap = toBitmap(appIcons.get(3));
                        Bitmap image5Bitmap = toBitmap(appIcons.get(4));
                        Bitmap image6Bitmap = toBitmap(appIcons.get(5));
                        Bitmap image7Bitmap = toBitmap(appIcons.get(6));
                        customView.setImageViewBitmap(R.id.image1, image1Bitmap);
                        customView.setImageViewBitmap(R.id.image2, image2Bitmap);
                        customView.setImageViewBitmap(R.id.image3, image3Bitmap);
                        customView.setImageViewBitmap(R.id.image4, image4Bitmap);
                        customView.setImageViewBitmap(R.id.image5, image5Bitmap);
                        customView.setImageViewBitmap(R.id.image6, image6Bitmap);
                        customView.setImageViewBitmap(R.id.image7, image7Bitmap);
                        customView.setTextViewText(R.id.tv, "...");
                    } else {
                        // One to seven icons fill that many slots starting at image1; slots beyond
                        // the count and tv keep whatever the layout defines.
                        switch (appIcons.size()) {
                            case 1:
                                smallImage1Bitmap = toBitmap(appIcons.get(0));
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                break;
                            // Two icons fill image1 and image2 from indices 0 and 1; image3 to
                            // image7 keep the layout's content.
                            case 2:
                                smallImage1Bitmap = toBitmap(appIcons.get(0));
                                smallImage2Bitmap = toBitmap(appIcons.get(1));
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                break;
                            case 3:
                                smallImage1Bitmap = toBitmap(appIcons.get(0));
                                smallImage2Bitmap = toBitmap(appIcons.get(1));
                                smallImage3Bitmap = toBitmap(appIcons.get(2));
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                customView.setImageViewBitmap(R.id.image3, smallImage3Bitmap);
                                break;
                            // Four icons fill image1 to image4; image5 to image7 stay as the
                            // layout defines them.
                            case 4:
                                smallImage1Bitmap = toBitmap(appIcons.get(0));
                                smallImage2Bitmap = toBitmap(appIcons.get(1));
                                smallImage3Bitmap = toBitmap(appIcons.get(2));
                                smallImage4Bitmap = toBitmap(appIcons.get(3));
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                customView.setImageViewBitmap(R.id.image3, smallImage3Bitmap);
                                customView.setImageViewBitmap(R.id.image4, smallImage4Bitmap);
                                break;
                            case 5:
                                smallImage1Bitmap = toBitmap(appIcons.get(0));
                                smallImage2Bitmap = toBitmap(appIcons.get(1));
                                smallImage3Bitmap = toBitmap(appIcons.get(2));
                                smallImage4Bitmap = toBitmap(appIcons.get(3));
                                smallImage5Bitmap = toBitmap(appIcons.get(4));
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                customView.setImageViewBitmap(R.id.image3, smallImage3Bitmap);
                                customView.setImageViewBitmap(R.id.image4, smallImage4Bitmap);
                                customView.setImageViewBitmap(R.id.image5, smallImage5Bitmap);
                                break;
                            case 6:
                                smallImage1Bitmap = toBitmap(appIcons.get(0));
                                smallImage2Bitmap = toBitmap(appIcons.get(1));
                                smallImage3Bitmap = toBitmap(appIcons.get(2));
                                smallImage4Bitmap = toBitmap(appIcons.get(3));
                                smallImage5Bitmap = toBitmap(appIcons.get(4));
                                smallImage6Bitmap = toBitmap(appIcons.get(5));
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                customView.setImageViewBitmap(R.id.image3, smallImage3Bitmap);
                                customView.setImageViewBitmap(R.id.image4, smallImage4Bitmap);
                                customView.setImageViewBitmap(R.id.image5, smallImage5Bitmap);
                                customView.setImageViewBitmap(R.id.image6, smallImage6Bitmap);
                                break;
                            // Seven icons fill every collapsed slot without the dots, which appear
                            // only from eight icons upward.
                            case 7:
                                smallImage1Bitmap = toBitmap(appIcons.get(0));
                                smallImage2Bitmap = toBitmap(appIcons.get(1));
                                smallImage3Bitmap = toBitmap(appIcons.get(2));
                                smallImage4Bitmap = toBitmap(appIcons.get(3));
                                smallImage5Bitmap = toBitmap(appIcons.get(4));
                                smallImage6Bitmap = toBitmap(appIcons.get(5));
                                smallImage7Bitmap = toBitmap(appIcons.get(6));
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                customView.setImageViewBitmap(R.id.image3, smallImage3Bitmap);
                                customView.setImageViewBitmap(R.id.image4, smallImage4Bitmap);
                                customView.setImageViewBitmap(R.id.image5, smallImage5Bitmap);
                                customView.setImageViewBitmap(R.id.image6, smallImage6Bitmap);
                                customView.setImageViewBitmap(R.id.image7, smallImage7Bitmap);
                                break;
                        }
                    }
                } else {
                    // Below Android 8.0 the cast assumes every icon is a BitmapDrawable. Another
                    // drawable type throws ClassCastException and a null throws
                    // NullPointerException, ending addNotification before notify; the catch in
                    // prepareAndNotify absorbs either.
                    if (appIcons.size() > 7) {
                        Bitmap image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                        Bitmap image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                        Bitmap image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                        Bitmap image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                        Bitmap image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                        Bitmap image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                        Bitmap image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();

                        customView.setImageViewBitmap(R.id.image1, image1Bitmap);
                        customView.setImageViewBitmap(R.id.image2, image2Bitmap);
                        customView.setImageViewBitmap(R.id.image3, image3Bitmap);
                        customView.setImageViewBitmap(R.id.image4, image4Bitmap);
                        customView.setImageViewBitmap(R.id.image5, image5Bitmap);
                        customView.setImageViewBitmap(R.id.image6, image6Bitmap);
                        customView.setImageViewBitmap(R.id.image7, image7Bitmap);
                        // Same overflow marker as in the Android 8.0 branch; the collapsed result
                        // looks the same on both paths.
                        customView.setTextViewText(R.id.tv, "...");
                    } else {
                        // Same slot filling as the branch above, with the direct cast in place of
                        // toBitmap.
                        switch (appIcons.size()) {
                            case 1:
                                smallImage1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                break;
                            case 2:
                                smallImage1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                smallImage2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                break;
                            case 3:
                                smallImage1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                smallImage2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                smallImage3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                customView.setImageViewBitmap(R.id.image3, smallImage3Bitmap);
                                break;
                            case 4:
                                smallImage1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                smallImage2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                smallImage3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                smallImage4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                customView.setImageViewBitmap(R.id.image3, smallImage3Bitmap);
                                customView.setImageViewBitmap(R.id.image4, smallImage4Bitmap);
                                break;
                            case 5:
                                smallImage1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                smallImage2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                smallImage3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                smallImage4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                smallImage5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                customView.setImageViewBitmap(R.id.image3, smallImage3Bitmap);
                                customView.setImageViewBitmap(R.id.image4, smallImage4Bitmap);
                                customView.setImageViewBitmap(R.id.image5, smallImage5Bitmap);
                                break;
                            case 6:
                                smallImage1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                smallImage2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                smallImage3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                smallImage4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                smallImage5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                smallImage6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                customView.setImageViewBitmap(R.id.image3, smallImage3Bitmap);
                                customView.setImageViewBitmap(R.id.image4, smallImage4Bitmap);
                                customView.setImageViewBitmap(R.id.image5, smallImage5Bitmap);
                                customView.setImageViewBitmap(R.id.image6, smallImage6Bitmap);
                                break;
                            case 7:
                                smallImage1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                smallImage2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                smallImage3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                smallImage4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                smallImage5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                smallImage6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                smallImage7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                customView.setImageViewBitmap(R.id.image1, smallImage1Bitmap);
                                customView.setImageViewBitmap(R.id.image2, smallImage2Bitmap);
                                customView.setImageViewBitmap(R.id.image3, smallImage3Bitmap);
                                customView.setImageViewBitmap(R.id.image4, smallImage4Bitmap);
                                customView.setImageViewBitmap(R.id.image5, smallImage5Bitmap);
                                customView.setImageViewBitmap(R.id.image6, smallImage6Bitmap);
                                customView.setImageViewBitmap(R.id.image7, smallImage7Bitmap);
                                break;
                        }
                    }
                }
            }
        }
        // The title is set after the icons on every path, so an empty icon list still yields a
        // collapsed view with readable text.
        customView.setTextViewText(R.id.contentTitle, body);

        // Expanded grid layout with 24 icon slots plus the title, a button wired to the dismiss
        // broadcast, and linear_notify and button2 wired to MapperActivity.
        RemoteViews expandedRemoteView = new RemoteViews(context.getPackageName(), R.layout.notification_grid);
        System.out.println("NotificationAlarmReceiver.addNotification");
        expandedRemoteView.setOnClickPendingIntent(R.id.button, pendingIntent3);
        // linear_notify and button2 both fire mPendingIntent, the same PendingIntent later set as
        // the content intent, so every activity entry point delivers the same extras.
        expandedRemoteView.setOnClickPendingIntent(R.id.linear_notify, mPendingIntent);
        System.out.println("NotificationAlarmReceiver.addNotification");
        expandedRemoteView.setOnClickPendingIntent(R.id.button2, mPendingIntent);

        if (appIcons != null) {
            if (appIcons.size() != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // More than 24 icons: the first 23 fill slots 1 to 23 and slot 24 shows the
                    // moreapp drawable as an overflow marker. Thirty icons show indices 0 to 22
                    // plus the marker, leaving seven apps unpictured in either view.
                    if (appIcons.size() > 24) {
                        // Only indices 0 to 22 are converted here, so with 25 or more icons any
                        // null among those positions throws from toBitmap.
                        Bitmap image1Bitmap = toBitmap(appIcons.get(0));
                        Bitmap image2Bitmap = toBitmap(appIcons.get(1));
                        Bitmap image3Bitmap = toBitmap(appIcons.get(2));
                        Bitmap image4Bitmap = toBitmap(appIcons.get(3));
                        Bitmap image5Bitmap = toBitmap(appIcons.get(4));
                        Bitmap image6Bitmap = toBitmap(appIcons.get(5));
                        Bitmap image7Bitmap = toBitmap(appIcons.get(6));

                        Bitmap image8Bitmap = toBitmap(appIcons.get(7));
                        Bitmap image9Bitmap = toBitmap(appIcons.get(8));
                        Bitmap image10Bitmap = toBitmap(appIcons.get(9));
                        Bitmap image11Bitmap = toBitmap(appIcons.get(10));
                        Bitmap image12Bitmap = toBitmap(appIcons.get(11));

                        Bitmap image13Bitmap = toBitmap(appIcons.get(12));
                        Bitmap image14Bitmap = toBitmap(appIcons.get(13));
                        Bitmap image15Bitmap = toBitmap(appIcons.get(14));
                        Bitmap image16Bitmap = toBitmap(appIcons.get(15));
                        Bitmap image17Bitmap = toBitmap(appIcons.get(16));

                        Bitmap image18Bitmap = toBitmap(appIcons.get(17));
                        Bitmap image19Bitmap = toBitmap(appIcons.get(18));
                        Bitmap image20Bitmap = toBitmap(appIcons.get(19));
                        Bitmap image21Bitmap = toBitmap(appIcons.get(20));
                        Bitmap image22Bitmap = toBitmap(appIcons.get(21));

                        // Index 22 is the last app icon shown in this branch; slot 24 below never
                        // holds an app icon here.
                        Bitmap image23Bitmap = toBitmap(appIcons.get(22));

                        // The marker is this app's own resource decoded to a bitmap with
                        // decodeResource, not an installed app's icon, so it takes the same path
                        // on every Android version.
                        Bitmap image24Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.moreapp);

                        expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);

                        expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);

                        expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);

                        expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image21, image21Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image22, image22Bitmap);

                        expandedRemoteView.setImageViewBitmap(R.id.image23, image23Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image24, image24Bitmap);
                    } else {
                        // One to 24 icons fill slots image1 up to that count and write the image
                        // fields; slots past the count keep the layout's content.
                        switch (appIcons.size()) {
                            case 1:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                break;
                            case 2:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                break;
                            case 3:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                break;
                            case 4:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                break;
                            case 5:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                break;
                            case 6:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                break;
                            case 7:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                break;
                            // Eight icons: the grid shows all eight while the collapsed view shows
                            // seven plus the dots, so the eighth app is pictured only when
                            // expanded.
                            case 8:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                break;
                            case 9:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                break;
                            case 10:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                break;
                            case 11:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                break;
                            // Twelve icons fill image1 to image12 from indices 0 to 11; image13 to
                            // image24 keep the layout's content.
                            case 12:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                break;
                            case 13:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                break;
                            case 14:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));
                                image14Bitmap = toBitmap(appIcons.get(13));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                break;
                            case 15:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));
                                image14Bitmap = toBitmap(appIcons.get(13));
                                image15Bitmap = toBitmap(appIcons.get(14));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                break;
                            // Sixteen icons fill image1 to image16 from indices 0 to 15; only the
                            // first seven also appear in the collapsed view.
                            case 16:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));
                                image14Bitmap = toBitmap(appIcons.get(13));
                                image15Bitmap = toBitmap(appIcons.get(14));
                                image16Bitmap = toBitmap(appIcons.get(15));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                break;
                            case 17:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));
                                image14Bitmap = toBitmap(appIcons.get(13));
                                image15Bitmap = toBitmap(appIcons.get(14));
                                image16Bitmap = toBitmap(appIcons.get(15));
                                image17Bitmap = toBitmap(appIcons.get(16));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                break;
                            case 18:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));
                                image14Bitmap = toBitmap(appIcons.get(13));
                                image15Bitmap = toBitmap(appIcons.get(14));
                                image16Bitmap = toBitmap(appIcons.get(15));
                                image17Bitmap = toBitmap(appIcons.get(16));
                                image18Bitmap = toBitmap(appIcons.get(17));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                break;
                            case 19:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));
                                image14Bitmap = toBitmap(appIcons.get(13));
                                image15Bitmap = toBitmap(appIcons.get(14));
                                image16Bitmap = toBitmap(appIcons.get(15));
                                image17Bitmap = toBitmap(appIcons.get(16));
                                image18Bitmap = toBitmap(appIcons.get(17));
                                image19Bitmap = toBitmap(appIcons.get(18));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                break;
                            case 20:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));
                                image14Bitmap = toBitmap(appIcons.get(13));
                                image15Bitmap = toBitmap(appIcons.get(14));
                                image16Bitmap = toBitmap(appIcons.get(15));
                                image17Bitmap = toBitmap(appIcons.get(16));
                                image18Bitmap = toBitmap(appIcons.get(17));
                                image19Bitmap = toBitmap(appIcons.get(18));
                                image20Bitmap = toBitmap(appIcons.get(19));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                                break;
                            case 21:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));
                                image14Bitmap = toBitmap(appIcons.get(13));
                                image15Bitmap = toBitmap(appIcons.get(14));
                                image16Bitmap = toBitmap(appIcons.get(15));
                                image17Bitmap = toBitmap(appIcons.get(16));
                                image18Bitmap = toBitmap(appIcons.get(17));
                                image19Bitmap = toBitmap(appIcons.get(18));
                                image20Bitmap = toBitmap(appIcons.get(19));
                                image21Bitmap = toBitmap(appIcons.get(20));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image21, image21Bitmap);
                                break;
                            case 22:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));
                                image14Bitmap = toBitmap(appIcons.get(13));
                                image15Bitmap = toBitmap(appIcons.get(14));
                                image16Bitmap = toBitmap(appIcons.get(15));
                                image17Bitmap = toBitmap(appIcons.get(16));
                                image18Bitmap = toBitmap(appIcons.get(17));
                                image19Bitmap = toBitmap(appIcons.get(18));
                                image20Bitmap = toBitmap(appIcons.get(19));
                                image21Bitmap = toBitmap(appIcons.get(20));
                                image22Bitmap = toBitmap(appIcons.get(21));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image21, image21Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image22, image22Bitmap);
                                break;
                            case 23:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));
                                image14Bitmap = toBitmap(appIcons.get(13));
                                image15Bitmap = toBitmap(appIcons.get(14));
                                image16Bitmap = toBitmap(appIcons.get(15));
                                image17Bitmap = toBitmap(appIcons.get(16));
                                image18Bitmap = toBitmap(appIcons.get(17));
                                image19Bitmap = toBitmap(appIcons.get(18));
                                image20Bitmap = toBitmap(appIcons.get(19));
                                image21Bitmap = toBitmap(appIcons.get(20));
                                image22Bitmap = toBitmap(appIcons.get(21));
                                image23Bitmap = toBitmap(appIcons.get(22));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image21, image21Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image22, image22Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image23, image23Bitmap);
                                break;
                            // Exactly 24 icons fill every slot, and image24 shows the 24th app's
                            // icon rather than the moreapp marker, which appears only from 25
                            // icons upward.
                            case 24:
                                image1Bitmap = toBitmap(appIcons.get(0));
                                image2Bitmap = toBitmap(appIcons.get(1));
                                image3Bitmap = toBitmap(appIcons.get(2));
                                image4Bitmap = toBitmap(appIcons.get(3));
                                image5Bitmap = toBitmap(appIcons.get(4));
                                image6Bitmap = toBitmap(appIcons.get(5));
                                image7Bitmap = toBitmap(appIcons.get(6));
                                image8Bitmap = toBitmap(appIcons.get(7));
                                image9Bitmap = toBitmap(appIcons.get(8));
                                image10Bitmap = toBitmap(appIcons.get(9));
                                image11Bitmap = toBitmap(appIcons.get(10));
                                image12Bitmap = toBitmap(appIcons.get(11));
                                image13Bitmap = toBitmap(appIcons.get(12));
                                image14Bitmap = toBitmap(appIcons.get(13));
                                image15Bitmap = toBitmap(appIcons.get(14));
                                image16Bitmap = toBitmap(appIcons.get(15));
                                image17Bitmap = toBitmap(appIcons.get(16));
                                image18Bitmap = toBitmap(appIcons.get(17));
                                image19Bitmap = toBitmap(appIcons.get(18));
                                image20Bitmap = toBitmap(appIcons.get(19));
                                image21Bitmap = toBitmap(appIcons.get(20));
                                image22Bitmap = toBitmap(appIcons.get(21));
                                image23Bitmap = toBitmap(appIcons.get(22));
                                image24Bitmap = toBitmap(appIcons.get(23));

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image21, image21Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image22, image22Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image23, image23Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image24, image24Bitmap);
                                break;
                        }
                    }
                } else {
                    // Same overflow rule as the Android 8.0 branch: 23 app bitmaps taken by direct
                    // cast plus the moreapp marker in slot 24.
                    if (appIcons.size() > 24) {
                        Bitmap image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                        Bitmap image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                        Bitmap image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                        Bitmap image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                        Bitmap image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                        Bitmap image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                        Bitmap image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();

                        Bitmap image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                        Bitmap image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                        Bitmap image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();
                        Bitmap image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                        Bitmap image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();

                        Bitmap image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                        Bitmap image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();
                        Bitmap image15Bitmap = ((BitmapDrawable) appIcons.get(14)).getBitmap();
                        Bitmap image16Bitmap = ((BitmapDrawable) appIcons.get(15)).getBitmap();
                        Bitmap image17Bitmap = ((BitmapDrawable) appIcons.get(16)).getBitmap();

                        Bitmap image18Bitmap = ((BitmapDrawable) appIcons.get(17)).getBitmap();
                        Bitmap image19Bitmap = ((BitmapDrawable) appIcons.get(18)).getBitmap();
                        Bitmap image20Bitmap = ((BitmapDrawable) appIcons.get(19)).getBitmap();
                        Bitmap image21Bitmap = ((BitmapDrawable) appIcons.get(20)).getBitmap();
                        Bitmap image22Bitmap = ((BitmapDrawable) appIcons.get(21)).getBitmap();

                        Bitmap image23Bitmap = ((BitmapDrawable) appIcons.get(22)).getBitmap();

                        // The marker is decoded the same way as on the newer path, so only the app
                        // icons depend on the direct cast.
                        Bitmap image24Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.moreapp);

                        expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);

                        expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);

                        expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);

                        expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image21, image21Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image22, image22Bitmap);

                        expandedRemoteView.setImageViewBitmap(R.id.image23, image23Bitmap);
                        expandedRemoteView.setImageViewBitmap(R.id.image24, image24Bitmap);
                    } else {
                        // Direct-cast counterpart of the switch above; each case also prints its
                        // count, which shows in the log how many grid slots were filled.
                        switch (appIcons.size()) {
                            case 1:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                System.out.println("NotificationService.addNotification 1");
                                break;
                            case 2:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                System.out.println("NotificationService.addNotification 2");
                                break;
                            case 3:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                System.out.println("NotificationService.addNotification 3");
                                break;
                            case 4:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                System.out.println("NotificationService.addNotification 4");
                                break;
                            case 5:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                System.out.println("NotificationService.addNotification 5");
                                break;
                            case 6:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                System.out.println("NotificationService.addNotification 6");
                                break;
                            case 7:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                System.out.println("NotificationService.addNotification 7");
                                break;
                            // Eight icons on this path fill image1 to image8 by direct cast; each
                            // of the eight must be a BitmapDrawable or the whole call fails.
                            case 8:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                System.out.println("NotificationService.addNotification 8");
                                break;
                            case 9:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                System.out.println("NotificationService.addNotification 9");
                                break;

                            case 10:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                System.out.println("NotificationService.addNotification 10");
                                break;
                            case 11:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();
                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                System.out.println("NotificationService.addNotification 11");
                                break;
                            case 12:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();
                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                System.out.println("NotificationService.addNotification 12");
                                break;
                            case 13:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();
                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                System.out.println("NotificationService.addNotification 13");
                                break;
                            case 14:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();
                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                                image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                System.out.println("NotificationService.addNotification 14");
                                break;
                            case 15:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();
                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                                image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();
                                image15Bitmap = ((BitmapDrawable) appIcons.get(14)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                System.out.println("NotificationService.addNotification 15");
                                break;

                            // Sixteen icons fill image1 to image16; a single non-bitmap icon among
                            // indices 0 to 15 stops the notification from being posted.
                            case 16:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();

                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                                image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();
                                image15Bitmap = ((BitmapDrawable) appIcons.get(14)).getBitmap();
                                image16Bitmap = ((BitmapDrawable) appIcons.get(15)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                System.out.println("NotificationService.addNotification 16");
                                break;

                            case 17:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();

                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                                image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();
                                image15Bitmap = ((BitmapDrawable) appIcons.get(14)).getBitmap();
                                image16Bitmap = ((BitmapDrawable) appIcons.get(15)).getBitmap();

                                image17Bitmap = ((BitmapDrawable) appIcons.get(16)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                System.out.println("NotificationService.addNotification 17");
                                break;

                            case 18:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();

                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                                image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();
                                image15Bitmap = ((BitmapDrawable) appIcons.get(14)).getBitmap();
                                image16Bitmap = ((BitmapDrawable) appIcons.get(15)).getBitmap();

                                image17Bitmap = ((BitmapDrawable) appIcons.get(16)).getBitmap();

                                image18Bitmap = ((BitmapDrawable) appIcons.get(17)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                System.out.println("NotificationService.addNotification 18");
                                break;

                            case 19:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();

                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                                image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();
                                image15Bitmap = ((BitmapDrawable) appIcons.get(14)).getBitmap();
                                image16Bitmap = ((BitmapDrawable) appIcons.get(15)).getBitmap();

                                image17Bitmap = ((BitmapDrawable) appIcons.get(16)).getBitmap();

                                image18Bitmap = ((BitmapDrawable) appIcons.get(17)).getBitmap();
                                image19Bitmap = ((BitmapDrawable) appIcons.get(18)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                System.out.println("NotificationService.addNotification 19");
                                break;

                            case 20:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();

                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                                image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();
                                image15Bitmap = ((BitmapDrawable) appIcons.get(14)).getBitmap();
                                image16Bitmap = ((BitmapDrawable) appIcons.get(15)).getBitmap();

                                image17Bitmap = ((BitmapDrawable) appIcons.get(16)).getBitmap();

                                image18Bitmap = ((BitmapDrawable) appIcons.get(17)).getBitmap();
                                image19Bitmap = ((BitmapDrawable) appIcons.get(18)).getBitmap();
                                image20Bitmap = ((BitmapDrawable) appIcons.get(19)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                                System.out.println("NotificationService.addNotification 20");
                                break;

                            case 21:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();

                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                                image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();
                                image15Bitmap = ((BitmapDrawable) appIcons.get(14)).getBitmap();
                                image16Bitmap = ((BitmapDrawable) appIcons.get(15)).getBitmap();

                                image17Bitmap = ((BitmapDrawable) appIcons.get(16)).getBitmap();

                                image18Bitmap = ((BitmapDrawable) appIcons.get(17)).getBitmap();
                                image19Bitmap = ((BitmapDrawable) appIcons.get(18)).getBitmap();
                                image20Bitmap = ((BitmapDrawable) appIcons.get(19)).getBitmap();
                                image21Bitmap = ((BitmapDrawable) appIcons.get(20)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image21, image21Bitmap);
                                System.out.println("NotificationService.addNotification 21");
                                break;

                            case 22:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();

                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                                image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();
                                image15Bitmap = ((BitmapDrawable) appIcons.get(14)).getBitmap();
                                image16Bitmap = ((BitmapDrawable) appIcons.get(15)).getBitmap();

                                image17Bitmap = ((BitmapDrawable) appIcons.get(16)).getBitmap();

                                image18Bitmap = ((BitmapDrawable) appIcons.get(17)).getBitmap();
                                image19Bitmap = ((BitmapDrawable) appIcons.get(18)).getBitmap();
                                image20Bitmap = ((BitmapDrawable) appIcons.get(19)).getBitmap();
                                image21Bitmap = ((BitmapDrawable) appIcons.get(20)).getBitmap();
                                image22Bitmap = ((BitmapDrawable) appIcons.get(21)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image21, image21Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image22, image22Bitmap);
                                System.out.println("NotificationService.addNotification 22");
                                break;

                            case 23:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();

                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                                image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();
                                image15Bitmap = ((BitmapDrawable) appIcons.get(14)).getBitmap();
                                image16Bitmap = ((BitmapDrawable) appIcons.get(15)).getBitmap();

                                image17Bitmap = ((BitmapDrawable) appIcons.get(16)).getBitmap();

                                image18Bitmap = ((BitmapDrawable) appIcons.get(17)).getBitmap();
                                image19Bitmap = ((BitmapDrawable) appIcons.get(18)).getBitmap();
                                image20Bitmap = ((BitmapDrawable) appIcons.get(19)).getBitmap();
                                image21Bitmap = ((BitmapDrawable) appIcons.get(20)).getBitmap();
                                image22Bitmap = ((BitmapDrawable) appIcons.get(21)).getBitmap();

                                image23Bitmap = ((BitmapDrawable) appIcons.get(22)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image21, image21Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image22, image22Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image23, image23Bitmap);
                                System.out.println("NotificationService.addNotification 23");
                                break;

                            // Twenty-four icons fill the whole grid, with image24 holding the last
                            // app icon and no overflow marker.
                            case 24:
                                image1Bitmap = ((BitmapDrawable) appIcons.get(0)).getBitmap();
                                image2Bitmap = ((BitmapDrawable) appIcons.get(1)).getBitmap();
                                image3Bitmap = ((BitmapDrawable) appIcons.get(2)).getBitmap();
                                image4Bitmap = ((BitmapDrawable) appIcons.get(3)).getBitmap();
                                image5Bitmap = ((BitmapDrawable) appIcons.get(4)).getBitmap();
                                image6Bitmap = ((BitmapDrawable) appIcons.get(5)).getBitmap();
                                image7Bitmap = ((BitmapDrawable) appIcons.get(6)).getBitmap();
                                image8Bitmap = ((BitmapDrawable) appIcons.get(7)).getBitmap();
                                image9Bitmap = ((BitmapDrawable) appIcons.get(8)).getBitmap();
                                image10Bitmap = ((BitmapDrawable) appIcons.get(9)).getBitmap();

                                image11Bitmap = ((BitmapDrawable) appIcons.get(10)).getBitmap();
                                image12Bitmap = ((BitmapDrawable) appIcons.get(11)).getBitmap();
                                image13Bitmap = ((BitmapDrawable) appIcons.get(12)).getBitmap();
                                image14Bitmap = ((BitmapDrawable) appIcons.get(13)).getBitmap();
                                image15Bitmap = ((BitmapDrawable) appIcons.get(14)).getBitmap();
                                image16Bitmap = ((BitmapDrawable) appIcons.get(15)).getBitmap();

                                image17Bitmap = ((BitmapDrawable) appIcons.get(16)).getBitmap();

                                image18Bitmap = ((BitmapDrawable) appIcons.get(17)).getBitmap();
                                image19Bitmap = ((BitmapDrawable) appIcons.get(18)).getBitmap();
                                image20Bitmap = ((BitmapDrawable) appIcons.get(19)).getBitmap();
                                image21Bitmap = ((BitmapDrawable) appIcons.get(20)).getBitmap();
                                image22Bitmap = ((BitmapDrawable) appIcons.get(21)).getBitmap();

                                image23Bitmap = ((BitmapDrawable) appIcons.get(22)).getBitmap();
                                image24Bitmap = ((BitmapDrawable) appIcons.get(23)).getBitmap();

                                expandedRemoteView.setImageViewBitmap(R.id.image1, image1Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image2, image2Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image3, image3Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image4, image4Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image5, image5Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image6, image6Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image7, image7Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image8, image8Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image9, image9Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image10, image10Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image11, image11Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image12, image12Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image13, image13Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image14, image14Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image15, image15Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image16, image16Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image17, image17Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image18, image18Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image19, image19Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image20, image20Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image21, image21Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image22, image22Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image23, image23Bitmap);
                                expandedRemoteView.setImageViewBitmap(R.id.image24, image24Bitmap);
                                System.out.println("NotificationService.addNotification 24");
                                break;
                        }
                    }
                }
            }
        }
        // Title text for the expanded view, so the same body string shows whether the notification
        // is collapsed or expanded.
        expandedRemoteView.setTextViewText(R.id.contentTitle, body);
        expandedRemoteView.setOnClickPendingIntent(R.id.button, pendingIntent3);

        NotificationManager notificationManager = mNotificationManager;
        // Creating a channel whose id already exists does not replace it: name and description may
        // be updated, but the importance set here applies only when the channel is first created,
        // after which the user's channel settings take precedence.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder below must use this same id; both use "12345", so the notification lands
            // in this channel.
            String CHANNEL_ID = "12345";
            // High importance lets the notification make sound and show as a heads-up when the
            // channel is first created with it.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Share all", importance);
            notificationChannel.setDescription("Share all Notification");
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationManager notificationManager2 = notificationManager;
        // NotificationCompat ignores the channel id below Android 8.0, so the same builder works
        // on every version.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "12345");
        builder.setContentText(body);
        // The custom views replace the standard layout: customView when collapsed,
        // expandedRemoteView when expanded, while setContentText still supplies the body as plain
        // text.
        builder.setCustomContentView(customView);
        builder.setCustomBigContentView(expandedRemoteView);

        // From Lollipop on, status-bar icons are drawn from their alpha channel only, so a
        // separate status_app_icon is used there and app_icon on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = R.drawable.status_app_icon;

        } else {
            icon = R.drawable.app_icon;
        }
        builder.setSmallIcon(icon);
        Notification notification;
        notification = builder.build();
        // Setting contentIntent on the built Notification has the same effect as setContentIntent
        // on the builder: tapping the notification body opens MapperActivity through
        // mPendingIntent.
        notification.contentIntent = mPendingIntent;
        // AUTO_CANCEL removes the notification once its content intent fires.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Sound and vibration defaults set on the Notification take effect below Android 8.0; from
        // 8.0 on, the channel's settings decide instead.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        NotificationManager notificationManager1 = notificationManager2;
        // Posting under the fixed notificationId replaces any earlier notification from this code
        // instead of adding another one.
        notificationManager1.notify(notificationId, notification);
    }
}
