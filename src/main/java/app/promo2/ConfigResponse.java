/*
 * Top-level Gson model for the config reply. It carries the adsresponse list of AdsConfig, the
 * game_providers list, the cp campaign block, the gameservice block, more_feature entries, and the
 * update key, message and status strings. Every nested list and object is pre-built, so an absent
 * key leaves an empty value instead of null.
 */
package app.promo2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfigResponse {


    @Expose
    @SerializedName("adsresponse")
    public List<AdsConfig> adsResponse = new ArrayList<>();

    @Expose
    @SerializedName("update_key")
    public String updateKey;

    @Expose
    @SerializedName("game_providers")
    public List<GameProvider> gameProviders = new ArrayList<>();

    @Expose
    @SerializedName("cp")
    public CampaignInfo campaignInfo = new CampaignInfo();

    @Expose
    @SerializedName("gameservice")
    public GameService gameService = new GameService();

    /**
     * The elements have no declared type, so Gson fills them with generic maps, lists, strings,
     * booleans or Double numbers.
     */
    @Expose
    @SerializedName("more_feature")
    public List<Object> moreFeatures = new ArrayList<>();

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("status")
    public String status;

}
