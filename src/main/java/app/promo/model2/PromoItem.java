/*
 * Gson model of one promo entry with texts, colours, image and click URLs, layout format and
 * priority.
 */
package app.promo.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoItem {
    @Expose
    @SerializedName("header_text")
    public String headerText;
    @Expose
    @SerializedName("layout_bgcolor")
    public String layoutBgColor;
    @Expose
    @SerializedName("clickurl")
    public String clickUrl;
    /**
     * The only non-string field; a missing key leaves it false.
     */
    @Expose
    @SerializedName("is_large")
    public boolean isLarge;
    @Expose
    @SerializedName("footer_text_color")
    public String footerTextColor;
    @Expose
    @SerializedName("footer_text")
    public String footerText;
    /**
     * Priority arrives as a string, so any numeric ordering has to parse it first.
     */
    @Expose
    @SerializedName("priority")
    public String priority;
    @Expose
    @SerializedName("pageId")
    public String pageId;
    /**
     * The key is matched exactly as written, so it must stay btton_color for this field to be
     * filled.
     */
    @Expose
    @SerializedName("btton_color")
    public String buttonColor;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("button_text")
    public String buttonText;
    @Expose
    @SerializedName("format")
    public String format;
    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;
    @Expose
    @SerializedName("addId")
    public String addId;
    /**
     * This key is also matched as written: btton_text_color.
     */
    @Expose
    @SerializedName("btton_text_color")
    public String button_text_color;
    @Expose
    @SerializedName("header_text_color")
    public String headerTextColor;
}
