package app.ads2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL is loaded in this WebView. Returning true stops
        // default navigation.
        view.loadUrl(url);
        return true;
    }
}
