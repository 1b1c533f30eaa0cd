/*
 * Receives the in-house ad server's reply, decrypts it, and hands a valid campaign to an
 * InhouseAdRenderer that draws into the given container. The reply is parsed as a
 * NotificationPayload, its data field is decrypted to JSON, and that JSON is parsed as an
 * InhouseResponseWrapper. The no-ad marker, a non-success message, a missing campaign and request
 * errors all reach the ContentListener with the raw text. Exceptions inside the try blocks are
 * only printed.
 */
package app.ads2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.AdNetwork;
import app.crypto.Decryptor;
import app.update.server.request.ResponseCallback;
import app.listener.ContentListener;
import app.payload.NotificationPayload;
import app.promo2.AdConstants;
import app.promo2.InhouseResponseWrapper;

import com.google.gson.Gson;

 public class InhouseAdCallback implements ResponseCallback {
    public final WebAdRenderer renderer;
    public final Context context;
    public final LinearLayout container;
    public final ContentListener listener;
    public final ViewGroup.LayoutParams params;

    public InhouseAdCallback(WebAdRenderer renderer, Context context,
                      LinearLayout container, ContentListener listener,
                      ViewGroup.LayoutParams params) {
        this.renderer = renderer;
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, int mCode, boolean cache) {
        System.out.println("here is the response of INHOUSE " + response);

        Gson gson = new Gson();
        Decryptor decryptor = new Decryptor();

        InhouseResponseWrapper inhouseResponseWrapper;

        NotificationPayload newPayload;

        // This local renderer hides the WebAdRenderer field of the same name. The
        // InhouseAdRenderer reaches that field again through this callback.
        InhouseAdRenderer renderer = new InhouseAdRenderer(this);

        String nResponse = response.toString();

        if (nResponse != null) {
            // This parse sits outside both try blocks, so malformed outer JSON propagates to the
            // caller instead of being printed.
            newPayload = gson.fromJson(nResponse, NotificationPayload.class);


            try {

                // If the payload parsed to null, this line throws. The outer catch only prints the
                // exception, so the listener hears nothing.
                String decryptedResponse = new String(decryptor.decrypt(newPayload.data));

                try {
                    // The no-ad marker, compared case-insensitively, is reported to the
                    // listener.
                    if (!decryptedResponse.equalsIgnoreCase(AdConstants.NO_AD)) {
                        inhouseResponseWrapper = gson.fromJson(decryptedResponse, InhouseResponseWrapper.class);

                        // A null message throws and is only printed. A non-success message or
                        // missing campaign is reported to the listener.
                        if (inhouseResponseWrapper != null && inhouseResponseWrapper.message.equalsIgnoreCase(AdConstants.SUCCESS_MESSAGE)) {
                            if (inhouseResponseWrapper.campaign != null) {
                                renderer.onCampaign(inhouseResponseWrapper.campaign);
                            } else {
                                listener.onResult(AdNetwork.ADS_INHOUSE, decryptedResponse);
                            }
                        } else {
                            listener.onResult(AdNetwork.ADS_INHOUSE, decryptedResponse);
                        }
                    } else {
                        listener.onResult(AdNetwork.ADS_INHOUSE, decryptedResponse);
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
    public void onError(String response, int mCode) {
        // Request errors pass their response text straight to the listener.
        listener.onResult(AdNetwork.ADS_INHOUSE, response);
    }

}
