package app.update.server.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import app.update.AppPrefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Wraps JsonRequestSender for the check-update call. It passes results to the caller's callback
 * and then closes any progress dialog.
 */
public class CheckUpdateRequest implements ResponseCallback {

	/**
	 * The context is held weakly, so contextRef.get() returns null once the context is collected.
	 */
	public WeakReference<Context> contextRef;
	public ResponseCallback response;
	
	public int requestType;
	public ProgressDialog dialog;

	public JsonRequestSender client;

	public CheckUpdateRequest(Context context, ResponseCallback listener, int requestCodeCheckUpdate) {
		this.contextRef = new WeakReference<>(context);
		response = listener;
		requestType = requestCodeCheckUpdate;
		client = new JsonRequestSender(contextRef.get(), this);
		checkUpdateUrl = new AppPrefs(context).getUpdateUrl();
	}

	/**
	 * The caller's callback runs before the dialog is cancelled.
	 */
	public void onSuccess(Object object, int type, boolean isCachedData) {
		// delegate to success listener
		response.onSuccess(object, type, isCachedData);
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
	}

	public void onError(String message, int type) {
		// delegate to error listener
		response.onError(message, type);
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
	}

	public String checkUpdateUrl = "https://update-host.example/engine/supdate/checkupdate?engv=3";

	/**
	 * The list is read when the request body is built, so it must be set before requestIfOnline.
	 */
	public void setList(ArrayList<String> list) {
		client.list = list;
	}

	/**
	 * Sends only over Wi-Fi or mobile data; other connection types are skipped without a message.
	 * The toast appears only when there is no active network and showMessage is false.
	 */
	public void requestIfOnline(Object object, boolean showMessage) {
		ConnectivityManager connManager = (ConnectivityManager) contextRef.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		boolean isConnected = false;
		if (networkInfo != null) {
			if ((networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
					|| (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
				isConnected = true;
			}
		} else {
			if (!showMessage) {
				String value = "Please check your network";
				Toast.makeText(contextRef.get(), value, Toast.LENGTH_SHORT).show();
			}
		}
		if (isConnected) {
			client.sendRequest(checkUpdateUrl, object, requestType);
		}
	}
}
