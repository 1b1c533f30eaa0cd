/*
 * Handles the in-house ad server's reply for the alternate slot. It parses a NotificationPayload,
 * decrypts its data to JSON, parses that as an InhouseResponseWrapper and passes a campaign to an
 * InhouseAltRenderer. That renderer draws into the given container and stores the click target in
 * the shared WebAdRenderer's altClickLink, which InhouseAltLinkClickListener later opens. Failed
 * outcomes go to the ContentListener with the decrypted text, while exceptions in the try blocks
 * are only printed.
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

 public class InhouseAltCallback implements ResponseCallback {
    public final WebAdRenderer renderer;
    public final Context context;
    public final LinearLayout container;
    public final ContentListener listener;
    public final ViewGroup.LayoutParams params;

    public InhouseAltCallback(WebAdRenderer renderer,
                       Context context,
                       LinearLayout container,
                       ContentListener listener,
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

        // A new renderer is made for each reply and bound to this callback. Its name hides the
        // WebAdRenderer field, which the renderer still reads through callback.renderer.
        InhouseAltRenderer renderer = new InhouseAltRenderer(this);

        String nResponse = response.toString();

        if (nResponse != null) {
            // This parse is outside both try blocks, so a reply that is not valid payload JSON
            // throws to whatever delivered the response.
            newPayload = gson.fromJson(nResponse, NotificationPayload.class);


            try {

                // If the payload parsed to null, this dereference throws. The outer catch prints
                // it, and the listener is not told.
                String decryptedResponse = new String(decryptor.decrypt(newPayload.data));

                try {
                    // The case-insensitive no-ad marker is reported to the listener as the result.
                    if (!decryptedResponse.equalsIgnoreCase(AdConstants.NO_AD)) {
                        inhouseResponseWrapper = gson.fromJson(decryptedResponse, InhouseResponseWrapper.class);

                        // A null message throws and is only printed. A non-success message or null
                        // campaign renders nothing and is reported to the listener.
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
                        // The result text here is the decrypted marker itself.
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
        // Request errors are passed on as the listener's result without change.
        listener.onResult(AdNetwork.ADS_INHOUSE, response);
    }

}
