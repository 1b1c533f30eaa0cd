/*
 * Gson model of one icon entry; every value, including priority and the colours, is read as a
 * string.
 */
package app.promo.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IconEntry {
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("subtype")
    public String subtype;
    /**
     * Deserialization follows the SerializedName strings, not the field names, so those strings
     * must match the server keys.
     */
    @Expose
    @SerializedName("page_id")
    public String pageId;
    @Expose
    @SerializedName("clickurl")
    public String clickUrl;
    @Expose
    @SerializedName("bgcolor")
    public String bgColor;
    @Expose
    @SerializedName("headertext")
    public String headerText;
    @Expose
    @SerializedName("srctext")
    public String srcText;
    @Expose
    @SerializedName("textcolor")
    public String textColor;
    @Expose
    @SerializedName("priority")
    public String priority;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("src")
    public String src;
}
