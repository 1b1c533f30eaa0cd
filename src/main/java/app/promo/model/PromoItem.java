/*
 * Gson model for one entry of the config's "response" list: an ad with its image, header and
 * footer texts, button styling, background color and priority. The click listeners read type to
 * choose the tap action. URL opens clickUrl and DEEPLINK opens pageId.
 */
package app.promo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoItem {

    @Expose
    @SerializedName("addId")
    public String addId;
    @Expose
    @SerializedName("format")
    public String format;
    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;
    @Expose
    @SerializedName("pageId")
    public String pageId;
    @Expose
    @SerializedName("header_text")
    public String headerText;
    @Expose
    @SerializedName("footer_text")
    public String footerText;
    @Expose
    @SerializedName("header_text_color")
    public String headerTextColor;
    @Expose
    @SerializedName("footer_text_color")
    public String footerTextColor;
    @Expose
    @SerializedName("button_text")
    public String buttonText;
    /**
     * The JSON keys are spelled btton_color and btton_text_color, and they must match what the
     * server sends exactly.
     */
    @Expose
    @SerializedName("btton_color")
    public String buttonColor;
    @Expose
    @SerializedName("btton_text_color")
    public String button_text_color;
    @Expose
    @SerializedName("layout_bgcolor")
    public String layoutBgColor;
    /**
     * A null type makes the click listeners' equalsIgnoreCase call throw, so every item they
     * receive needs a type.
     */
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("clickurl")
    public String clickUrl;
    /**
     * is_large is the only boolean field; it stays false when the key is absent.
     */
    @Expose
    @SerializedName("is_large")
    public boolean isLarge;
    @Expose
    @SerializedName("priority")
    public String priority;
}
