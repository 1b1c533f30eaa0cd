/*
 * Receives the in-house promo reply for a FullPagePromo: decrypts the wrapper's data field, parses
 * it as an InhouseResponseWrapper and passes its campaign to onAdData. Errors are only logged, and
 * the promo is not told of them.
 */
package app.ads;

import app.adshandler.FullPagePromo;

import app.crypto.Decryptor;
import app.update.server.request.ResponseCallback;
import app.payload.NotificationPayload;
import app.promo2.AdConstants;
import app.promo2.InhouseResponseWrapper;

import com.google.gson.Gson;

public class InhouseResponseListener implements ResponseCallback {
    public final FullPagePromo fullPagePromo;
    public InhouseResponseListener(FullPagePromo fullPagePromo) {
        this.fullPagePromo = fullPagePromo;
    }

    @Override
    public void onSuccess(Object response, int statusCode, boolean requeryTag) {
        System.out.println("here is the response of INHOUSE " + response);
        Gson gson = new Gson();
        Decryptor encryptor = new Decryptor();
        String responseString = response.toString();
        if (responseString != null) {
            NotificationPayload payload = gson.fromJson(responseString, NotificationPayload.class);
            try {
                String responseData = new String(encryptor.decrypt(payload.data));
                // The inner catch covers JSON parsing and onAdData, the outer one covers
                // decryption; either failure just prints a stack trace.
                try {
                    // NO_AD is matched against the whole decrypted text, ignoring case, and means
                    // there is nothing to show.
                    if (!responseData.equalsIgnoreCase(AdConstants.NO_AD)) {
                        InhouseResponseWrapper adsResponse = gson.fromJson(responseData, InhouseResponseWrapper.class);
                        // A campaign is delivered only when the message equals SUCCESS_MESSAGE,
                        // ignoring case, and the campaign is present; any other reply is silently
                        // ignored.
                        if (adsResponse != null && adsResponse.message.equalsIgnoreCase(AdConstants.SUCCESS_MESSAGE)

                        )
                        {
                            if (adsResponse.campaign != null) {
                                fullPagePromo.onAdData(adsResponse.campaign);
                            }
                        }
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
    public void onError(String error, int errorCode) {

        System.out.println("here is the onerr " + error);

    }
}
