/*
 * Renders in-house HTML ads. showInhouseAd builds a full-width LinearLayout, starts an AdLoader
 * for the ad unit with an InhouseBannerCallback given this renderer, the layout and the listener,
 * and sets a click listener on the layout. loadHtmlIntoLayout puts HTML into the layout's WebView.
 * The click-link fields are public and never assigned in this class.
 */
package app.ads2;

import com.drasator.shareall.R;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.net.AdLoader;
import app.listener.ContentListener;
import app.model.EncryptedPayload;

public class WebAdRenderer {


    public String appId;
    public String altClickLink;
    public String fallbackClickLink;
    public Display display;
    public String primaryClickLink;
    public String bannerClickLink;
    public String inhouseClickLink;
    public String secondaryClickLink;

    /**
     * The layout must contain a WebView with the id R.id.webView. The HTML is passed as UTF-8 data
     * with no base URL.
     */
    public final void loadHtmlIntoLayout(LinearLayout layout, String htmlData) {
        WebView webView = layout.findViewById(R.id.webView);
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        // Overview mode with a wide viewport scales the page to fit the WebView's width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // With AdWebViewClient, tapped links open inside this same WebView.
        webView.setWebViewClient(new AdWebViewClient());
    }

    public void showInhouseAd(final Context context, String adUnit, ContentListener appAdsListener) {
        // The context must be an Activity, or this cast throws a ClassCastException.
        display = ((Activity)context).getWindowManager().getDefaultDisplay();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(params);

        EncryptedPayload data = new EncryptedPayload();

        AdLoader adsLoader = new AdLoader(context, new InhouseBannerCallback(this, context, layout, appAdsListener, params), 6);
        // The ad unit is handed to the loader's client before start sends the freshly constructed
        // EncryptedPayload.
        adsLoader.client.loadContent(adUnit);
        adsLoader.start(data);

        // The click listener receives this renderer, so any click-link values set on it stay
        // reachable from clicks.
        layout.setOnClickListener(new InhouseClickListener(this, context));
    }

}
