/*
 * Gson model for one piece of campaign content: its type and campType, an html body or a src, and
 * a clicklink string.
 */
package app.promo2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignContent {

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("campType")
    public String campType;

    @Expose
    @SerializedName("html")
    public String html;

    @Expose
    @SerializedName("src")
    public String src;

    @Expose
    @SerializedName("clicklink")
    public String clickLink;


}
