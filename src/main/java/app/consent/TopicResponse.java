package app.consent;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the topic list: status "0" marks the registration done; data.value may carry
 * "id#yes#delay" for the onboarding notification.
 */
public class TopicResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("value")
        public String value;
    }
}
