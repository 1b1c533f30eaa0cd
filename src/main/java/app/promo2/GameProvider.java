/*
 * Gson model for one game_providers entry: title, icon, banner, link and display settings such as
 * show_status, position_name, button colors, view type and pageid, all as strings. It implements
 * Serializable, so it can travel in Intent extras or Bundles.
 */
package app.promo2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameProvider implements Serializable {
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
    @SerializedName("show_status")
    public String showStatus;
    @Expose
    @SerializedName("position_name")
    public String positionName;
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
    @SerializedName("view_type_game")
    public String viewTypeGame;

    @Expose
    @SerializedName("pageid")
    public String pageId;

}
