/*
 * Gson model for the gameservice object of the config reply. It describes one game entry: show
 * status, title, icon, banner, provider, button text and colors, type and short name. It also
 * holds small_icon and small_link variants and a banner_link. Unlike GameProvider, it does not
 * implement Serializable.
 */
package app.promo2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameService {

    @Expose
    @SerializedName("show_status")
    public String showStatus;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("icon")
    public String icon;

    @Expose
    @SerializedName("banner")
    public String banner;

    @SerializedName("Link")
    public String link;
    @Expose
    @SerializedName("provider")
    public String provider;

    @Expose
    @SerializedName("sub_title")
    public String subTitle;
    @Expose
    @SerializedName("button_text")
    public String buttonText;
    @Expose
    @SerializedName("b_bg_color")
    public String bBgColor;
    @Expose
    @SerializedName("button_text_color")
    public String button_text_color;


    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("short_name")
    public String shortName;

    @Expose
    @SerializedName("small_icon")
    public String smallIcon;
    @Expose
    @SerializedName("small_link")
    public String smallLink;
    @Expose
    @SerializedName("banner_link")
    public String bannerLink;


}
