package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * EncryptedPayload.
 * it holds all the data of the model.
 */
public class EncryptedPayload {
    /**
     * Bound to the JSON key "data". Gson leaves it null when that key is absent.
     */
    @SerializedName("data")
    public String data;
}
