/*
 * Gson model for one "pageconfig" entry, which pairs a page id and page name with an ad config
 * string.
 */
package app.promo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageConfig {

    @Expose
    @SerializedName("pageId")
    public String pageId;

    @Expose
    @SerializedName("pageName")
    public String pageName;

    @Expose
    @SerializedName("adConfig")
    public String adConfig;

}
