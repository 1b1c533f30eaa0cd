package app.update.server.request;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Volley success listener. It passes the JSON reply to the sender's callback with isCachedData
 * false and the request type stored in the sender.
 */
public class ResponseHandler implements Response.Listener
{

    public final JsonRequestSender requestSender;

    public ResponseHandler(JsonRequestSender sender)
    {
        requestSender = sender;
    }

    @Override
    public void onResponse(Object object)
    {

        JSONObject jobject=(JSONObject)object;
        System.out.println("7869 response obtained id " + jobject);
        requestSender.responseListener.onSuccess(jobject, requestSender.requestType, false);
    }
}
