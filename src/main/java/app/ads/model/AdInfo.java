/*
 * Holds one ad record read from or written to JSON by Gson, each field bound to the snake_case key
 * named in its SerializedName annotation.
 */
package app.ads.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdInfo {
    @Expose
    @SerializedName("provider_id")
    public String providerId;
    @Expose
    @SerializedName("clicklink")
    public String clickLink;
    @Expose
    @SerializedName("ad_id")
    public String adId;
    @Expose
    @SerializedName("src")
    public String src;
}
