/*
 * Runs on each alarm broadcast and posts at most one notification about new WhatsApp status
 * images. It first lists the status directory and counts the .jpg files modified within the window
 * chosen by the notification interval preference. When that count is above zero, it lists the
 * directory again, picks the newest .jpg or .JPG file, decodes it as the notification's picture
 * and passes the count along. Preferences are read again on every call, so a changed switch or
 * interval takes effect at the next alarm.
 */
package com.telnevia.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.whatsappstatus.StatusUtils;
import app.media2.AppPreferences;
import app.media2.NotificationHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AlarmManagerBroadCastReceiver extends BroadcastReceiver {
    /**
     * Both fields are replaced on every onReceive call and hold nothing between broadcasts.
     */
    public Context mContext;
    public AppPreferences sharedPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        sharedPreferences = new AppPreferences(mContext);
        ArrayList<File> fileArrayList = new ArrayList<File>();

        // StatusUtils.statusDir is read on each call, so it must hold the status folder path
        // before the alarm fires.
        File directory = new File(StatusUtils.statusDir);

        // listFiles gives null when the path is not a readable directory, and the check below then
        // skips all counting and notifying.
        File[] dirContents = directory.listFiles();

        // Nothing is counted or shown while the "New status alert" switch is off.
        if (dirContents != null && sharedPreferences.isImageAlertEnabled()) {

            System.out.println("1100 logs check service 1");

            for (File file : dirContents) {
                if (!file.exists()) {
                    continue;
                }
                // This pass tests the absolute path against lowercase ".jpg" only, so an
                // upper-case ".JPG" file is never counted here.
                if (!file.getAbsolutePath().endsWith(".jpg")) {
                    continue;
                }

                // Options 0 to 3 set a window of 3, 6, 12 or 24 hours back from now, the same as
                // the alarm interval. Any other value adds no file, so no notification is shown.
                // Example: option 2 at 22:30 keeps files modified after 10:30.
                if (sharedPreferences.getNotificationInterval() == 0) {
                    Calendar cal = Calendar.getInstance();
                    // Calendar.HOUR shifts the current time back three hours, and after() is
                    // strict, so a file stamped exactly at the cutoff is left out.
                    cal.add(Calendar.HOUR, -3);
                    Date d = cal.getTime();
                    Date myfiledate = new Date(file.lastModified());
                    if (myfiledate.after(d)) {
                        fileArrayList.add(file);
                    }
                } else if (sharedPreferences.getNotificationInterval() == 1) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.HOUR, -6);
                    Date d = cal.getTime();
                    Date myfiledate = new Date(file.lastModified());
                    if (myfiledate.after(d)) {
                        fileArrayList.add(file);
                    }
                } else if (sharedPreferences.getNotificationInterval() == 2) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.HOUR, -12);
                    Date d = cal.getTime();
                    Date myfiledate = new Date(file.lastModified());
                    if (myfiledate.after(d)) {
                        fileArrayList.add(file);
                    }
                } else if (sharedPreferences.getNotificationInterval() == 3) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.HOUR, -24);
                    Date d = cal.getTime();
                    Date myfiledate = new Date(file.lastModified());
                    if (myfiledate.after(d)) {
                        fileArrayList.add(file);
                    }
                }
            }

            if (fileArrayList.size() > 0) {

                System.out.println("1100 logs check service 1" + " final size " + fileArrayList.size());
                String selected = StatusUtils.statusDir;

                // The second listing also accepts ".JPG" names, so the file chosen for the picture
                // can be one that was not counted.
                File[] files = new File(selected).listFiles();
                ArrayList<File> arraynew = new ArrayList<File>();
                if (files != null) {

                    for (File mainfile : files) {
                        if (mainfile.getName().endsWith(".jpg") || mainfile.getName().endsWith(".JPG")) {
                            // File.equals compares paths, so a path is added at most once.
                            if (!arraynew.contains(mainfile))
                                arraynew.add(mainfile);
                        }
                    }
                    System.out.println("my in file size112a" + " " + arraynew.size());
                }

                // Find the most recent file
                long mostRecentMatch = Long.MIN_VALUE;
                File mostRecentFile = null;
                for (File mfile : arraynew) {
                    // The strict comparison keeps the earlier-listed file when two files share the
                    // same timestamp.
                    if (mfile.lastModified() > mostRecentMatch) {
                        mostRecentMatch = mfile.lastModified();
                        System.out.println("my in file size112b" + " " + mostRecentMatch);
                        mostRecentFile = mfile;

                    }
                }

                System.out.println("my in file size112c" + " " + mostRecentFile.length());

                // The count shown is the number of recent files, not of all images; for example, 5
                // images with 2 inside the window pass 2, with the newest of all 5 as the picture.
                NotificationHelper.showFileNotification(mContext, BitmapFactory.decodeFile(mostRecentFile.getAbsolutePath()), mostRecentFile.getPath(), fileArrayList.size());

            }
        }

        // This is logged on every call, including when the alert switch is off.
        Log.d("AlarmManadCastReceiver", "Hello onReceive manager alarm 001");
    }
}
