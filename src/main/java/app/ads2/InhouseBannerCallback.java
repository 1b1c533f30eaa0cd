/*
 * Handles the in-house ad server's reply for the banner slot and, unlike the other in-house
 * callbacks, tells the ContentListener about each failure. The reply is parsed as a
 * NotificationPayload, and its data is decrypted to JSON and parsed as an InhouseResponseWrapper.
 * A success message with a campaign goes to an InhouseBannerRenderer, which draws into the
 * container and records bannerClickLink for InhouseClickListener. Fixed messages describe a
 * missing campaign or a non-success message, and caught exceptions are reported by their toString
 * text.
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

 public class InhouseBannerCallback implements ResponseCallback {
    public final WebAdRenderer renderer;
    public final Context context;
    public final LinearLayout container;
    public final ContentListener listener;
    public final ViewGroup.LayoutParams params;

    public InhouseBannerCallback(WebAdRenderer renderer, Context context,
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
        System.out.println("here is the response of INHOUSE banner header " + response);

        Gson gson = new Gson();
        Decryptor decryptor = new Decryptor();

        InhouseResponseWrapper inhouseResponseWrapper;

        NotificationPayload newPayload;

        // A new renderer is built for each reply and bound to this callback. It hides the
        // WebAdRenderer field, which the renderer reads through callback.renderer.
        InhouseBannerRenderer renderer = new InhouseBannerRenderer(this);

        String nResponse = response.toString();

        if (nResponse != null) {
            // This parse is outside both try blocks, so invalid outer JSON throws to the caller
            // and no result is sent.
            newPayload = gson.fromJson(nResponse, NotificationPayload.class);


            try {

                String decryptedResponse = new String(decryptor.decrypt(newPayload.data));

                try {
                    // The no-ad marker is matched case-insensitively and is reported to the
                    // listener as a failure, so the next provider is asked.
                    if (!decryptedResponse.equalsIgnoreCase(AdConstants.NO_AD)) {
                        inhouseResponseWrapper = gson.fromJson(decryptedResponse, InhouseResponseWrapper.class);

                        // A null message throws here and is reported by the catch below. Any
                        // message other than success, or a null campaign, is reported as well.
                        if (inhouseResponseWrapper != null && inhouseResponseWrapper.message.equalsIgnoreCase(AdConstants.SUCCESS_MESSAGE)) {
                            if (inhouseResponseWrapper.campaign != null) {
                                renderer.onCampaign(inhouseResponseWrapper.campaign);
                            } else {
                                listener.onResult(AdNetwork.ADS_INHOUSE, " Inhouse campaign null ");
                            }
                        } else {
                            listener.onResult(AdNetwork.ADS_INHOUSE, " Inhouse no success ");
                        }
                    } else {
                        // The result text here is the decrypted marker itself.
                        listener.onResult(AdNetwork.ADS_INHOUSE, decryptedResponse);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception's toString text, its class name plus any message, is sent as
                    // the result.
                    listener.onResult(AdNetwork.ADS_INHOUSE, e.toString());
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Failures while decrypting, including a payload that parsed to null, are reported
                // the same way.
                listener.onResult(AdNetwork.ADS_INHOUSE, e.toString());
            }
        }
    }

    @Override
    public void onError(String response, int mCode) {
        // Request errors pass their text through unchanged.
        listener.onResult(AdNetwork.ADS_INHOUSE, response);
    }

}
