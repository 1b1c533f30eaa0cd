/*
 * Gson model for one entry of the config's "icons" list, holding banner texts, image source,
 * colors and priority as strings. The subtype, clickUrl and pageId fields describe what a tap on
 * the banner opens.
 */
package app.promo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoBanner {

    @Expose
    @SerializedName("headertext")
    public String headerText;
    @Expose
    @SerializedName("srctext")
    public String srcText;
     @Expose
     @SerializedName("id")
     public String id;

     /**
      * The JSON key here is page_id, while PromoItem reads pageId.
      */
     @Expose
     @SerializedName("page_id")
     public String pageId;

    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("src")
    public String src;
    @Expose
    @SerializedName("subtype")
    public String subtype;
    @Expose
    @SerializedName("clickurl")
    public String clickUrl;
    @Expose
    @SerializedName("textcolor")
    public String textColor;
    @Expose
    @SerializedName("bgcolor")
    public String bgColor;
    /**
     * priority is kept as a string; any numeric ordering needs a parse first.
     */
    @Expose
    @SerializedName("priority")
    public String priority;
}
