/*
 * Gson model of the features object, where each flag is a string under an upper-case KEY_ name.
 */
package app.promo.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureFlags {
    /**
     * Gson fills fields by their SerializedName strings, so a key missing from the JSON leaves its
     * field null.
     */
    @Expose
    @SerializedName("KEY_TEMP")
    public String keyTemp;
    @Expose
    @SerializedName("KEY_STORAGE")
    public String keyStorage;
    @Expose
    @SerializedName("KEY_RAM")
    public String keyRam;
    @Expose
    @SerializedName("KEY_BATTERY")
    public String keyBattery;
    @Expose
    @SerializedName("KEY_CACHE")
    public String keyCache;
    @Expose
    @SerializedName("KEY_IMAGEDUPLICATE")
    public String keyImageDuplicate;
    @Expose
    @SerializedName("KEY_JUNK")
    public String keyJunk;
}
