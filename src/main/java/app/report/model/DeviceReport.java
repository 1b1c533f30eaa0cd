package app.report.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import app.utils.DeviceUtils;
import app.promo2.AdConstants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Snapshot of device details plus one AppInfo per requested package, all gathered in the
 * constructor.
 */
public class DeviceReport {

  @Expose
  @SerializedName("unique_id")
  public String uniqueId;

  @SerializedName("virtual_id")
  public String virtualId;

  @SerializedName("version")
  public String version;

  @SerializedName("app_id")
  public String appId = AdConstants.APP_ID;

  @SerializedName("osversion")
  public String osVersion;

  @SerializedName("dversion")
  public String deviceVersion;

  @SerializedName("launchcount")
  public String launchCount;

  @SerializedName("country")
  public String country;

  @SerializedName("screen")
  public String screen;

  @Expose
  @SerializedName("app_details")
  public ArrayList<AppInfo> appDetails = new ArrayList<>();

  public DeviceReport(Context context, ArrayList<String> packages) {

    SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);

    defaultPrefs.edit();

    // A missing preference gives "NA" instead of null.
    this.virtualId = defaultPrefs.getString("token_3", "NA");

    TelephonyManager tm =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    this.country = tm.getSimCountryIso();
    this.version = DeviceUtils.getVersion(context);

    this.osVersion = DeviceUtils.getOsVersion();
    this.deviceVersion = DeviceUtils.getDeviceVersion();

    this.screen = DeviceUtils.getScreen(context);

    this.launchCount = DeviceUtils.getLaunchCount();

    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    sharedPreferences.edit();

    uniqueId = sharedPreferences.getString("key_unique_id", "NA");

    PackageInfo packageInfo;
    // Each entry in packages yields exactly one AppInfo, in list order, duplicates included.
    for (int i = 0; i < packages.size(); i++) {
      String appName = "";
      // A package that is not installed keeps an empty label but is still reported.
      try {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packages.get(i),
            PackageManager.GET_META_DATA);
        appName = packageManager.getApplicationLabel(applicationInfo).toString();
      } catch (final PackageManager.NameNotFoundException ignored) {
        ignored.printStackTrace();
      }

      String appPackage = packages.get(i);

      String appversion = "";
      // The version is looked up separately, so an unknown package yields an empty name and an
      // empty version.
      try {
        PackageManager packageManager = context.getPackageManager();
        packageInfo = packageManager.getPackageInfo(packages.get(i), 0);
        appversion = packageInfo.versionName;

        System.out.println("this is package version " + appversion);
      } catch (PackageManager.NameNotFoundException e) {
        System.out.println(e.toString());
      }

      AppInfo appInfo = new AppInfo(appName, appPackage, appversion);

      appDetails.add(appInfo);
    }
  }
}
