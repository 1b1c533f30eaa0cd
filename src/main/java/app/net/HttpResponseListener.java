package app.net;

/**
 * Result of one request of AdLoader. tag is the request type the loader was created with.
 */
public interface HttpResponseListener {

    void onResponse(Object response, int tag, boolean isCached);

    void onError(String error, int tag);
}
