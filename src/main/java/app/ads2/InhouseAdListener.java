/*
 * Handles the server reply for an in-house ad in three steps. The reply text is parsed as a
 * NotificationPayload, its data field is decrypted, and the decrypted text is parsed as an
 * InhouseResponseWrapper. A successful reply that carries a campaign goes to a FallbackRenderer
 * constructed with this instance. A NO_AD reply, a failure message, a missing campaign and a
 * request error are all reported to the ContentListener under the in-house network tag.
 */
package app.ads2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import app.crypto.Decryptor;
import app.listener.ContentListener;
import app.ads.AdNetwork;
import app.payload.NotificationPayload;
import app.promo2.AdConstants;
import app.promo2.AdResponseCallbacks;
import app.promo2.CampaignContent;
import app.promo2.InhouseResponseWrapper;
import app.update.server.request.ResponseCallback;

public class InhouseAdListener implements ResponseCallback {

    public InhouseAdListener(WebAdRenderer webAdView, Context context, LinearLayout layout, ContentListener appAdsListener, ViewGroup.LayoutParams params) {
        this.renderer = webAdView;
        this.context = context;
        this.layout = layout;
        this.listener = appAdsListener;
        this.params = params;
    }
    public final WebAdRenderer renderer;
    public final Context context;
    public final LinearLayout layout;
    public final ContentListener listener;
    public final ViewGroup.LayoutParams params;

    @Override
    public void onSuccess(Object response, int statusCode,  boolean isFromCache) {
        System.out.println("here is the response of INHOUSE "+ response);
        Gson gson = new Gson();
        Decryptor decryptor = new Decryptor();
        Context context =   this.context;
        // A null response throws a NullPointerException here, before any parsing, and no result
        // reaches the listener.
        String jsonData =  response.toString();
        AdResponseCallbacks.AdDataCallback callback = new FallbackRenderer(this);
        if (jsonData != null) {
            // Parsing the envelope is outside both try blocks, so a parse exception here leaves
            // onSuccess.
            NotificationPayload payload = gson.fromJson(jsonData, NotificationPayload.class);

            // If decryption fails, or building the string fails, the outer catch only prints the
            // trace, and the listener gets no result.
            try {
                // Decrypt data
                byte[] decryptedData = decryptor.decrypt(payload.data);
                // The bytes are decoded with the platform default charset.
                String responseString = new String(decryptedData);

                try {
                    // Process response string
                    if (!responseString.equalsIgnoreCase(AdConstants.NO_AD)) {
                        InhouseResponseWrapper responseWrapper = gson.fromJson(responseString, InhouseResponseWrapper.class);
                        // Gson returns null for empty input, and then nothing is reported at all.
                        if (responseWrapper != null) {
                            // Only a SUCCESS_MESSAGE reply (case ignored) with non-null content
                            // reaches the callback; any other reply is passed on to the listener.
                            if (responseWrapper.message.equalsIgnoreCase(AdConstants.SUCCESS_MESSAGE)) {
                                CampaignContent content = responseWrapper.campaign;
                                if (content != null) {
                                    callback.onCampaign(content);
                                } else {
                                    // A success with no campaign passes the whole decrypted text
                                    // on, not just the message.
                                    listener.onResult(AdNetwork.ADS_INHOUSE, responseString);
                                }
                            } else {
                                // Only the server's message field is forwarded here.
                                listener.onResult(AdNetwork.ADS_INHOUSE, responseWrapper.message);
                            }
                        }
                    } else {
                        listener.onResult(AdNetwork.ADS_INHOUSE, responseString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String error, int statusCode) {
        // Request errors skip decryption and pass the error text straight on.
        listener.onResult(AdNetwork.ADS_INHOUSE, error);
    }
}
