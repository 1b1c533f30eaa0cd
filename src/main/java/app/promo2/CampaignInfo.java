/*
 * Gson model for the cp object of the config reply. It holds the campaign name, navigation count,
 * start and exit flags, start day, image and click link, all as strings.
 */
package app.promo2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignInfo {

    @SerializedName("package_name")
    public String packageName;
    @Expose
    @SerializedName("cpname")
    public String cpName;
    @Expose
    @SerializedName("navigation_count")
    public String navigationCount;
    @Expose
    @SerializedName("is_start")
    public String isStart;
    @Expose
    @SerializedName("is_exit")
    public String isExit;
    @Expose
    @SerializedName("startday")
    public String startDay;
    @Expose
    @SerializedName("camp_img")
    public String campImg;
    @Expose
    @SerializedName("camp_click_link")
    public String campClickLink;



}
