package app.update.server.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.crypto.Decryptor;
import app.model.EncryptedPayload;
import app.report.model.DeviceReport;
import app.util.IdGenerator;

import com.android.volley.toolbox.Volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the encrypted check-update body and queues it on Volley. ResponseHandler and ErrorHandler
 * read requestType and responseListener from this object.
 */
public class JsonRequestSender {
	public ResponseCallback responseListener;
	public WeakReference<Context> contextRef;
	public ArrayList<String> list;
	public int requestType = 0;

	public JsonRequestSender(Context context, ResponseCallback responseListener) {
		contextRef = new WeakReference<>(context);
		this.responseListener = responseListener;
		SharedPreferences preference = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = preference.edit();
		String unqueIdKey = "key_unique_id";
		String backup = "NA";
		// "NA" marks an unset id. A new id is generated and committed once, then reused by later
		// instances.
		final String unqueId = preference.getString(unqueIdKey, backup);
		if (unqueId.equalsIgnoreCase(backup)) {
			final String value = IdGenerator.generate();
			edit.putString(unqueIdKey, value);
			edit.commit();
		}
	}

	public final JSONObject buildRequestJson(Object object) throws JSONException {
		String requestJson = "";
		Gson gson = new Gson();
		EncryptedPayload payload = null;
		String hex = null;

		// Only request type 1 builds a body; every other type returns null.
		if (requestType == 1) {
			payload = (EncryptedPayload) object;
			String data = gson.toJson(new DeviceReport(contextRef.get(), list));
			Decryptor cryptor = new Decryptor();
			try {
				// The device report JSON is encrypted and hex-encoded. If that fails, the data
				// field is sent as an empty string.
				hex = Decryptor.bytesToHex(cryptor.encrypt(data));

			} catch (Exception e) {
				System.out.println("exception encryption " + e);
				e.printStackTrace();
				hex = "";
			}
			// The caller's payload object is changed in place before it is serialised.
			payload.data = hex;
			requestJson = gson.toJson(object);
			System.out.println("check app update request " + requestJson);
			return new JSONObject(requestJson);

		}
		return null;

	}

	public void sendRequest(String checkUpdate, Object object, int requestTypeCall) {
		System.out.println("json check request : url: " + checkUpdate + " value: " + object.toString());
		// requestType must be set before the body is built, because buildRequestJson branches on
		// it and the handlers read it.
		requestType = requestTypeCall;
		try {

			RequestQueue q = Volley.newRequestQueue(contextRef.get());
			JsonObjectRequest request = new JsonObjectRequest(checkUpdate, buildRequestJson(object),
					new ResponseHandler(JsonRequestSender.this), new
					ErrorHandler(JsonRequestSender.this));
			// 40000 ms timeout per attempt, with Volley's default retry count and backoff
			// multiplier.
			request.setRetryPolicy(new DefaultRetryPolicy(40000,
					DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
					DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			q.add(request);

				System.out.println("json obtained is here " + checkUpdate+ " a,d "+ request+ " and ");


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
