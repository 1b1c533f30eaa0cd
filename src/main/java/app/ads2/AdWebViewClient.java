package app.ads2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL string itself is loaded as HTML content in this WebView. Returning true stops
        // default navigation.
        view.loadData(url, "text/html", null);
        return true;
    }
}
