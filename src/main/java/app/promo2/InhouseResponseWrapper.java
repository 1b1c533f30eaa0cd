package app.promo2;

import com.google.gson.annotations.SerializedName;

/**
 * Decrypted reply of an in-house ad request.
 */
public class InhouseResponseWrapper {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("campaign")
    public CampaignContent campaign;
}
