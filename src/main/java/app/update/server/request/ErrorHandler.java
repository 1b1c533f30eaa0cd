package app.update.server.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener. It passes the error's string form ("null" if there is no error) with the
 * request type stored in the sender.
 */
public class ErrorHandler implements Response.ErrorListener {
    public final JsonRequestSender requestSender;

    public ErrorHandler(JsonRequestSender sender) {
        requestSender = sender;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("response is here " + error);
        String log = String.valueOf(error);
        requestSender.responseListener.onError(log, requestSender.requestType);
    }
}
