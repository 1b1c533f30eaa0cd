/*
 * Gson model for one entry of the billing array: a purchasable product plus the text and image
 * sources shown for its offer and details page. It implements Serializable, so instances can be
 * put into Intent extras or Bundles. Every field is a String except productOfferStatus, and that
 * includes priority.
 */
package app.promo2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillingProduct implements Serializable {
    @Expose
    @SerializedName("billing_type")
    public String billingType;
    @Expose
    @SerializedName("product_id")
    public String productId;
    @Expose
    @SerializedName("product_price")
    public String productPrice;
    @Expose
    @SerializedName("product_description")
    public String productDescription;
    /**
     * The only boolean field here. It stays false when the key is absent from the reply.
     */
    @Expose
    @SerializedName("product_offer_status")
    public boolean productOfferStatus;
    @Expose
    @SerializedName("product_offer_text")
    public String productOfferText;
    @Expose
    @SerializedName("product_offer_sub_text")
    public String productOfferSubText;
    @Expose
    @SerializedName("product_offer_src")
    public String productOfferSrc;
    @Expose
    @SerializedName("button_sub_text")
    public String buttonSubText;
    @Expose
    @SerializedName("feature_src")
    public String featureSrc;

    @Expose
    @SerializedName("details_page_type")
    public String detailsPageType;

    @Expose
    @SerializedName("button_text")
    public String buttonText;

    @Expose
    @SerializedName("details_description")
    public String details_description;

    @Expose
    @SerializedName("details_src")
    public String details_src;

    /**
     * Priority arrives as a String, so ordering by it requires parsing. Comparing the strings
     * directly would put "10" before "9".
     */
    @Expose
    @SerializedName("priority")
    public String priority;
}
