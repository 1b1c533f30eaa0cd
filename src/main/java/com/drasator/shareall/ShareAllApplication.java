/*
 * Application subclass that prepares process-wide state before any activity runs. It installs
 * multidex, stores itself and the screen width in static fields, replaces the VM StrictMode
 * policy, initializes Audience Network ads, and registers three receivers for package install,
 * replace and remove broadcasts. The settings object, thumbnail cache and bookmark store are
 * created on the first call to their getters and reused afterwards.
 */
package com.drasator.shareall;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StrictMode;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;

import app.filebrowser.list.ThumbnailCache;
import app.filebrowser.util.FileItem;
import app.filebrowser.BookmarkManager;
import app.pnd.mediatracker.NewApplicationTracker;

import com.drasator.shareall.fmanager.appsbackup.PackageReceiver;
import com.drasator.shareall.receiver.AppBroadcastReceiver;

import java.io.File;

public class ShareAllApplication extends MultiDexApplication {

	/**
	 * Assigned in onCreate, so any static access before the application's onCreate has run sees
	 * null.
	 */
	public static ShareAllApplication sInstance;
	/**
	 * Display width in pixels, read once at startup; it is not updated if the display changes
	 * later.
	 */
	public static int width;
	
	public FileItem settings = null;
	public ThumbnailCache mediaLoader = null;
	public BookmarkManager appDatabase = null;

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Secondary dex files have to be loaded before any class in them is touched, which is why
		// this runs in attachBaseContext rather than onCreate.
		MultiDex.install(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		sInstance = this;

		int height = getResources().getDisplayMetrics().heightPixels;
		width = getResources().getDisplayMetrics().widthPixels;

		// An empty VM policy turns off the file URI exposure check
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		AudienceNetworkAds.initialize(this);

		// Android 8+ delivers package broadcasts only to receivers registered at run time.
		registerReceiver(new NewApplicationTracker(), packageFilter(Intent.ACTION_PACKAGE_ADDED));
		registerReceiver(new PackageReceiver(), packageFilter(Intent.ACTION_PACKAGE_ADDED,
				Intent.ACTION_PACKAGE_REPLACED, Intent.ACTION_PACKAGE_REMOVED));
		registerReceiver(new AppBroadcastReceiver(), packageFilter(Intent.ACTION_PACKAGE_ADDED,
				Intent.ACTION_PACKAGE_REMOVED));
	}

	/**
	 * Package broadcasts carry a "package:" data URI, and a filter with no data scheme matches
	 * only intents that have no data, so the scheme is what makes these filters match at all.
	 */
	private static IntentFilter packageFilter(String... actions) {
		IntentFilter filter = new IntentFilter();
		for (String action : actions) {
			filter.addAction(action);
		}
		filter.addDataScheme("package");
		return filter;
	}

	/**
	 * Builds the settings on first call from the "FileExplorerPreferences" store. The start folder
	 * is the saved "start_folder" path, else external storage if it can be listed, else "/". On a
	 * fresh install with readable storage this gives the storage root, with pageIndex 2 and count
	 * 2.
	 */
	public FileItem getSettings() {
		if (settings == null) {
			final Context _context = getApplicationContext();
			FileItem _settings = new FileItem();

			SharedPreferences prefs = _context.getSharedPreferences(
					"FileExplorerPreferences", Context.MODE_PRIVATE);
			String lastDir = prefs.getString(
					"start_folder", null);
			if (lastDir != null) {
				_settings.file = new File(lastDir);
			} else {
				// File.list returns null when the directory cannot be read, so an unreadable
				// storage root falls back to the filesystem root.
				if (Environment.getExternalStorageDirectory().list() != null) {
					_settings.file = Environment
							.getExternalStorageDirectory();
				} else {
					_settings.file = new File("/");
				}
			}
			_settings.pageIndex = prefs.getInt("sort_by",
					2);
			_settings.count = prefs.getInt(
					"card_layout", 2);
			prefs.getBoolean("selected_view",
					true);
			settings = _settings;
		}
		return settings;
	}

	/**
	 * Created once with the application context, so it can outlive the activity that first asked
	 * for it.
	 */
	public BookmarkManager getAppDatabase() {
		if (appDatabase == null) {
			appDatabase = new BookmarkManager(getApplicationContext());
		}
		return appDatabase;
	}

	public ThumbnailCache getMediaLoader() {
		if (mediaLoader == null) {
			mediaLoader = new ThumbnailCache(getApplicationContext());
		}
		return mediaLoader;
	}
}
