package core.notify;

import com.google.gson.annotations.SerializedName;

/**
 * A server notification, as the alarm receivers decrypt it. status "0" means there is one; type
 * ("type1" to "type5") picks how it is shown and what its tap opens.
 */
public class NotificationPayload {
    @SerializedName("status")
    public String status;
    @SerializedName("type")
    public String type;
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    /**
     * The tap target: a MainActivity click value (type2) or a link (type3).
     */
    @SerializedName("value")
    public String value;
}
