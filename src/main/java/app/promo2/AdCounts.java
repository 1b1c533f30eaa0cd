/*
 * Gson model for one entry of the config's counts array: four raw string values read from the JSON
 * keys rate, full, removeads and exit.
 */
package app.promo2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdCounts {
    @Expose
    @SerializedName("rate")
    public String rate;
    @Expose
    @SerializedName("full")
    public String full;
    @Expose
    @SerializedName("removeads")
    public String removeAds;
    @Expose
    @SerializedName("exit")
    public String exit;


}
