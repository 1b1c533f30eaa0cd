package app.report.packages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Decrypted reply of the update-check server: status "0" and one record per package asked about.
 */
public class UpdateResponse {

  @SerializedName("status")
  public String status;

  @SerializedName("packages")
  public List<PackageRecord> packages;
}
