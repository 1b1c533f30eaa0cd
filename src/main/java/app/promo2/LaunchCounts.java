/*
 * Gson model for one launch_counts entry. It holds the launch_rate, launch_exit, launch_full and
 * launch_removeads values as unparsed strings.
 */
package app.promo2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LaunchCounts {

    @Expose
    @SerializedName("launch_rate")
    public String launchRate;
    @Expose
    @SerializedName("launch_exit")
    public String launchExit;
    @Expose
    @SerializedName("launch_full")
    public String launchFull;
    @Expose
    @SerializedName("launch_removeads")
    public String launchRemoveAds;


}
