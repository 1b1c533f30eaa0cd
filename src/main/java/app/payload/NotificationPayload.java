package app.payload;

import com.google.gson.annotations.SerializedName;

/**
 * NotificationPayload.
 * it holds all the data of the model.
 */
public class NotificationPayload {
    /**
     * The listeners decrypt this JSON "data" value before dispatching it.
     */
    @SerializedName("data")
    public String data;
}
