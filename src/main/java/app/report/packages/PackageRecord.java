package app.report.packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageRecord {

  @Expose
  @SerializedName("version")
  public String version;

  @Expose
  @SerializedName("package_name")
  public String packageName;


}
