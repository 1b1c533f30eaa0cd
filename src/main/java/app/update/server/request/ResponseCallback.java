package app.update.server.request;

/**
 * Result callback for a request. The int carries the request type it was sent with.
 */
public interface ResponseCallback {
	public void onSuccess(Object response, int callback, boolean appVesion);

	public void onError(String errorMessage, int responseId);
}
