package app.report.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one package's label, package name and version for the app_details list.
 */
public class AppInfo {

  @SerializedName("app_name")
  public String app_name;
  @SerializedName("currentversion")
  public String appVersion;
  @SerializedName("package_name")
  public String packageName;

  /**
   * Argument order is name, package name, then version, which differs from the field order.
   */
  public AppInfo(String name, String packageName, String version) {
    this.app_name = name;
    this.appVersion = version;
    this.packageName = packageName;

  }
}
