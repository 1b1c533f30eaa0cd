/*
 * Gson model for a config response: status, message, feature flags, icon and promo lists, and raw
 * page config.
 */
package app.promo.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfigResponse {
    /**
     * A key missing from the JSON leaves these lists empty and features a blank FeatureFlags
     * rather than null.
     */
    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("icons")
    public List<IconEntry> icons = new ArrayList();
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("features")
    public FeatureFlags features = new FeatureFlags();
    /**
     * Gson builds the elements of this Object list as generic maps, lists, strings, numbers or
     * booleans.
     */
    @Expose
    @SerializedName("pageconfig")
    public List<Object> pageConfig = new ArrayList();
    @Expose
    @SerializedName("response")
    public List<PromoItem> responses = new ArrayList();
}
