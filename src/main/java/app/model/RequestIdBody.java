/*
 * Wraps a single request id so that Gson sends it under the key "reqid".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class RequestIdBody{

    @SerializedName("reqid")
    public String requestId;

    public RequestIdBody(String id) {
        requestId = id;
    }
}
