/*
 * Keeps a SQLite cache of per-app metadata in a single table of app_info_cache.db. createAppInfo
 * builds an AppInfo from a PackageInfo, insertApp stores it as a row, and readAppInfo turns a
 * cursor row back into an AppInfo for getApps and getAppByPackageName. updateInstallStatus sets
 * the installed flag on every row of a package. getInstance hands out one shared helper, and the
 * column order of each query must match the indexes readAppInfo reads.
 */
package app.backup;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import analytics.util.AnalyticsHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppCacheHelper extends SQLiteOpenHelper {
	
	/**
	 * Created by the first getInstance call; later calls return it and ignore the context they
	 * pass.
	 */
	public static AppCacheHelper instance;
	public Context context;
	
	public AppCacheHelper(Context context) {
		super(context, "app_info_cache.db", null, DBInfo.DATABASE_VERSION);
		this.context = context;
	}
	
	public static AppCacheHelper getInstance(Context context) {
		if (instance == null) {
			instance = new AppCacheHelper(context);
		}
		return instance;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE "
                + DBInfo.TABLE + " (" +
                DBInfo.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                DBInfo.COLUMN_PKGNAME + " TEXT," +
                DBInfo.COLUMN_APPNAME + " TEXT," +
                DBInfo.COLUMN_APPICON + " BLOB," +
                DBInfo.APP_VERSION + " INTEGER," +
                DBInfo.COLUMN_PATH + " TEXT," +
                DBInfo.COLUMN_SIZE + " BIGINT," +
                DBInfo.COLUMN_DATE + " BIGINT," +
                DBInfo.COLUMN_PERMISSION + " TEXT," +
                DBInfo.COLUMN_SYSTEM + " INTEGER," +
                DBInfo.COLUMN_APPINSTALLED + " INTEGER)");
	}

	/**
	 * Any version change drops every cached row and recreates the table with the same schema, so
	 * the cache has to be refilled through insertApp afterwards.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DBInfo.TABLE);
        db.execSQL("CREATE TABLE "
                + DBInfo.TABLE + " (" +
                DBInfo.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                DBInfo.COLUMN_PKGNAME + " TEXT," +
                DBInfo.COLUMN_APPNAME + " TEXT," +
                DBInfo.COLUMN_APPICON + " BLOB," +
                DBInfo.APP_VERSION + " INTEGER," +
                DBInfo.COLUMN_PATH + " TEXT," +
                DBInfo.COLUMN_SIZE + " BIGINT," +
                DBInfo.COLUMN_DATE + " BIGINT," +
                DBInfo.COLUMN_PERMISSION + " TEXT," +
                DBInfo.COLUMN_SYSTEM + " INTEGER," +
                DBInfo.COLUMN_APPINSTALLED + " INTEGER)");
	}
	
	/**
	 * Inserts a new row without looking for an existing one, so calling it twice for one package
	 * leaves two rows; getAppByPackageName then reads the last row of its cursor.
	 */
	public void insertApp(PackageInfo pInfo) {
		// Runs outside the try block, so an exception thrown while building the record reaches the
		// caller instead of being logged.
		AppInfo app = createAppInfo(pInfo, context.getPackageManager());
		System.out.println("<<<checking AppCacheDBHelper.insertApp");
		try {
			SQLiteDatabase dataBase = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(DBInfo.COLUMN_PKGNAME, app.packageName);
			values.put(DBInfo.COLUMN_APPNAME, app.appName);
			Bitmap bitmap = app.icon;
			// createAppInfo never sets icon, so this stays a single zero byte, which
			// decodeByteArray in readAppInfo turns back into a null icon.
			byte[] byteChunk = new byte[1];
			if (bitmap != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				byteChunk = stream.toByteArray();
			}
			values.put(DBInfo.COLUMN_APPICON, byteChunk);
			values.put(DBInfo.APP_VERSION, app.getAppVersion());
			values.put(DBInfo.COLUMN_PATH, app.path);
			values.put(DBInfo.COLUMN_SIZE, app.size);
			values.put(DBInfo.COLUMN_DATE, app.getInstalledDate());
			// Stores the '#'-joined text built by AppInfo.setPermissions, e.g. 'A#B', which
			// readAppInfo splits again.
			values.put(DBInfo.COLUMN_PERMISSION, app.permissions.toString());
			// Booleans are stored as 1 or 0 so that getApps can match them against the string
			// arguments '1' and '0'.
			values.put(DBInfo.COLUMN_SYSTEM, app.systemApp ? Integer.valueOf("1") : Integer.valueOf("0"));
			values.put(DBInfo.COLUMN_APPINSTALLED, app.installed ? Integer.valueOf("1") : Integer.valueOf("0"));
			dataBase.insert(DBInfo.TABLE, null, values);
		} catch (Exception e) {
			System.out.println("<<<checking AppCacheDBHelper.insertApp() e " + e);
		}
	}

	/**
	 * Returns the rows whose system and installed flags both match; e.g. isSystem false with
	 * isInstalled true binds '0' and '1' to system_app=? AND installed=?. If an exception occurs,
	 * the rows read up to that point are returned, or an empty list.
	 */
	public List<AppInfo> getApps(boolean isSystem, boolean isInstalled) {
		List<AppInfo> apps = new ArrayList<AppInfo>();
		try {
			SQLiteDatabase dataBase = getReadableDatabase();
			// Column order matches the indexes read in readAppInfo
			Cursor query = dataBase.query(DBInfo.TABLE, new String[]{
					DBInfo.COLUMN_PKGNAME, DBInfo.COLUMN_APPNAME, DBInfo.COLUMN_APPICON, DBInfo.APP_VERSION,
					DBInfo.COLUMN_PATH, DBInfo.COLUMN_SIZE, DBInfo.COLUMN_DATE,
					DBInfo.COLUMN_PERMISSION, DBInfo.COLUMN_APPINSTALLED, DBInfo.COLUMN_SYSTEM},
					new StringBuilder(DBInfo.COLUMN_SYSTEM)
							.append("=?")
							.append(" AND ")
							.append(DBInfo.COLUMN_APPINSTALLED)
							.append("=?").toString(),
					new String[]{isSystem ? "1" : "0", isInstalled ? "1" : "0"}, null, null, null);
			if (query.getCount() > 0 && query.moveToFirst()) {
				do {
					apps.add(readAppInfo(query));
				} while (query.moveToNext());
			}
			query.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apps;
	}

	/**
	 * Returns null when no row matches; exceptions from opening or querying the database are not
	 * caught here and reach the caller.
	 */
	public AppInfo getAppByPackageName(String packageName) {
		AppInfo info = null;
		SQLiteDatabase dataBase = getReadableDatabase();
		Cursor cursor = dataBase.query(DBInfo.TABLE, new String[]{
						DBInfo.COLUMN_PKGNAME, DBInfo.COLUMN_APPNAME, DBInfo.COLUMN_APPICON,
						DBInfo.APP_VERSION, DBInfo.COLUMN_PATH, DBInfo.COLUMN_SIZE, DBInfo.COLUMN_DATE,
						DBInfo.COLUMN_PERMISSION, DBInfo.COLUMN_APPINSTALLED},
				DBInfo.COLUMN_PKGNAME + "=?", new String[]{packageName}, null, null, null);

		if (cursor.getCount() > 0) {
            // Moving to count minus one picks the last row, so with three rows for one package the
            // row at position 2 is returned.
            if(cursor.moveToPosition(cursor.getCount() - 1)) {
                info = readAppInfo(cursor);
            }
		}
		cursor.close();
		return info;
	}

	/**
	 * Updates every row with this package name together. Returns false only for a null name or an
	 * exception, and true even when no row matched and affected is 0.
	 */
	public boolean updateInstallStatus(String packageName, boolean mode) {
		if (packageName == null) {
			return false;
		}
		try {
			String installedStatus = mode ? "1" : "0";
			SQLiteDatabase dataBase = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(DBInfo.COLUMN_APPINSTALLED, Integer.valueOf(installedStatus));
			int affected = dataBase.update(DBInfo.TABLE,
					values, DBInfo.COLUMN_PKGNAME + "=?", new String[]{packageName});
			System.out.println("<<<checking AppCacheDBHelper.updateAppInstallStatus() " + affected);
			return true;
		} catch (Exception e) {
			System.out.println("<<<checking AppCacheDBHelper.updateAppInstallStatus() e " + e);
			return false;
		}
	}
	
	/**
	 * Reads by column index, so the projection must start with package name, app name, icon,
	 * version, path, size, date, permissions and installed in that order, as both queries do.
	 * systemApp is never read and keeps the constructor's false.
	 */
	public final AppInfo readAppInfo(Cursor cursor) {
		AppInfo app = new AppInfo(cursor.getString(0));
		app.appName = cursor.getString(1);
		app.icon = BitmapFactory.decodeByteArray(cursor.getBlob(2), 0, cursor.getBlob(2).length);
		new BitmapDrawable(app.icon);
		app.app_version = cursor.getInt(3);
		app.path = cursor.getString(4);
		app.size = cursor.getLong(5);
		app.sizeText = AnalyticsHelper.formatSize(app.size);
		app.installedDate = cursor.getLong(6);
		// Splitting 'A#B' gives ['A','B'], which setPermissions joins back to the same text; an
		// empty stored string yields one empty element, which joins back to ''.
		app.setPermissions(cursor.getString(7).split("#"));
		app.installed = cursor.getInt(8) == 1;
		return app;
	}

	@SuppressLint("NewApi")
	public AppInfo createAppInfo(PackageInfo packageInfo, PackageManager packageManager) {
		AppInfo appInfo = new AppInfo(packageInfo.packageName);
		appInfo.installedDate = packageInfo.firstInstallTime;
		appInfo.app_version = packageInfo.versionCode;
		appInfo.setPermissions(packageInfo.requestedPermissions);
		appInfo.path = packageInfo.applicationInfo.publicSourceDir;
		appInfo.appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
		packageInfo.applicationInfo.sourceDir = appInfo.path;
		packageInfo.applicationInfo.publicSourceDir = appInfo.path;
		// File.length returns 0 for a missing file, so an absent APK gives size 0 and a sizeText
		// formatted from 0.
		appInfo.size = new File(packageInfo.applicationInfo.publicSourceDir).length();
		appInfo.sizeText = AnalyticsHelper.formatSize(appInfo.size);
		System.out.println("<<<checking AppCacheDBHelper.createAppInfo " + appInfo.appName);

		Context context = this.context;
		String packageName = packageInfo.packageName;
		PackageManager contextPackageManager = context.getPackageManager();

		// Installed means the PackageManager can resolve the package right now; for an unknown
		// name getPackageInfo throws, and mode stays false.
		boolean mode = false;
		try {
			contextPackageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			mode = true;
		} catch (Exception ignored) {
		}

		appInfo.installed = mode;
		appInfo.systemApp = false;
		if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
			appInfo.systemApp = true;
		}
		return appInfo;
	}
	
	/**
	 * Holds the table, column and version names used by the schema and by every query. A schema
	 * change here needs DATABASE_VERSION raised, because onUpgrade only runs on a version change.
	 */
	static class DBInfo {
        // Database info
        public static final int DATABASE_VERSION = 1;
		public static final String TABLE = "app_info_cache";

        // Columns
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_PKGNAME = "package_name";
        public static final String COLUMN_APPNAME = "app_name";
        public static final String COLUMN_APPICON = "app_icon";
        public static final String APP_VERSION= "app_version";
        public static final String COLUMN_PATH = "path";
        public static final String COLUMN_SIZE = "size";
        public static final String COLUMN_DATE = "installed_date";
        public static final String COLUMN_PERMISSION = "app_permission";
        public static final String COLUMN_SYSTEM = "system_app";
        public static final String COLUMN_APPINSTALLED = "installed";
	}
}
