/*
 * Serves the primary ad slot: the campaign callback created in onSuccess reads the container,
 * renderer, params and listener from this object's public fields, while no-ad, non-success and
 * network-error outcomes go to the listener tagged ADS_INHOUSE. A reply flows from onSuccess
 * through two parses and a decrypt into InhousePrimaryCampaignCallback.onCampaign, which draws
 * into adContainer.
 */
package app.ads2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import app.ads.AdNetwork;
import app.crypto.Decryptor;
import app.update.server.request.ResponseCallback;
import app.listener.ContentListener;
import app.payload.NotificationPayload;
import app.promo2.AdConstants;
import app.promo2.AdResponseCallbacks;
import app.promo2.CampaignContent;
import app.promo2.InhouseResponseWrapper;

/**
 * Turns the in-house HTTP response into a campaign. It parses a JSON envelope, decrypts its data
 * field, parses that text again, then hands the content to InhousePrimaryCampaignCallback.
 */
public class InhouseLoadCallback implements ResponseCallback {

    public final WebAdRenderer  renderer;
    public final Context context;
    public final LinearLayout adContainer;
    public final ContentListener listener;
    public final ViewGroup.LayoutParams params;

    public InhouseLoadCallback(WebAdRenderer renderer, Context context, LinearLayout adContainer, ContentListener listener, ViewGroup.LayoutParams params) {
        this.renderer = renderer;
        this.context = context;
        this.adContainer = adContainer;
        this.listener = listener;
        this.params=params;
    }



    @Override
    public void onSuccess(Object response, int code, boolean isCache) {
        System.out.println("here is the response of INHOUSE " + response);
        Gson gson = new Gson();
        Decryptor decryptor = new Decryptor();
        String inhouseResponseO = response.toString();
        // Built with this object so it can add views to adContainer and store the click link on
        // renderer.
        AdResponseCallbacks.AdDataCallback callback = new InhousePrimaryCampaignCallback(this);

        if (inhouseResponseO != null) {
            // Only the envelope's data field is used; it holds the encrypted payload.
            NotificationPayload temp = gson.fromJson(inhouseResponseO, NotificationPayload.class);
            try {
                // The decrypted bytes are read with the platform default charset. A failure here,
                // or a null envelope from empty input, is caught by the outer catch and only
                // printed, so the listener gets no result.
                String data = new String(decryptor.decrypt(temp.data));
                try {
                    // The no-ad marker, compared ignoring case, is passed on to the listener.
                    if (!data.equalsIgnoreCase(AdConstants.NO_AD)) {
                        InhouseResponseWrapper responseData = gson.fromJson(data, InhouseResponseWrapper.class);
                        // A null parse result ends the call with no listener callback; a null
                        // message throws on the comparison below and is only printed by the inner
                        // catch.
                        if (responseData != null) {
                            // Only a success message with non-null content renders. Any other
                            // message, or no content, is passed on to the listener.
                            if (responseData.message.equalsIgnoreCase(AdConstants.SUCCESS_MESSAGE)) {
                                CampaignContent adResponse=responseData.campaign;
                                if(adResponse!=null) {
                                    callback.onCampaign(adResponse);
                                } else {
                                    // Success with no campaign reports the whole decrypted text as
                                    // the reason.
                                    listener.onResult(AdNetwork.ADS_INHOUSE, data);
                                }
                            } else {
                                // The server's own message becomes the reason string.
                                listener.onResult(AdNetwork.ADS_INHOUSE, responseData.message);
                            }
                        }
                    } else {
                        listener.onResult(AdNetwork.ADS_INHOUSE, data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Only the message is reported; the numeric error code is not passed on.
        listener.onResult(AdNetwork.ADS_INHOUSE, errorMsg);

    }
}
