/*
 * Gson model for the "features" object of the promo config. Each field holds the string value of
 * one KEY_ entry, such as KEY_RAM or KEY_STORAGE, and stays null when that key is absent.
 */
package app.promo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureFlags {

    @Expose
    @SerializedName("KEY_RAM")
    public String ram;
    @Expose
    @SerializedName("KEY_JUNK")
    public String junk;
    @Expose
    @SerializedName("KEY_CACHE")
    public String cache;
    @Expose
    @SerializedName("KEY_BATTERY")
    public String battery;
    @Expose
    @SerializedName("KEY_TEMP")
    public String temp;
    @Expose
    @SerializedName("KEY_IMAGEDUPLICATE")
    public String imageDuplicate;
    @Expose
    @SerializedName("KEY_STORAGE")
    public String storage;


}
