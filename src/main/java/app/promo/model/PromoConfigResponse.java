/*
 * Gson model for the promo config reply: a status and message, lists of promo items, banner icons
 * and page configs, and feature flags. The lists and flags start non-null, so a reply that leaves
 * a key out still gives an empty list or empty flags.
 */
package app.promo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PromoConfigResponse {

    @Expose
    @SerializedName("status")
    public int status;

    @Expose
    @SerializedName("message")
    public String message;

    @SerializedName("isStatic")
    public String isStatic;

    @SerializedName("response")
    @Expose
    public List<PromoItem> responses = new ArrayList<>();

    @SerializedName("icons")
    @Expose
    public List<PromoBanner> icons = new ArrayList<>();

    @SerializedName("pageconfig")
    @Expose
    public List<PageConfig> pageConfigs = new ArrayList<>();

    @Expose
    @SerializedName("features")
    public FeatureFlags features = new FeatureFlags();


}
