/*
 * Shows a promotional screen chosen by the launching intent. When the "clickType" extra equals
 * "web" (case ignored), a WebView loads the "iframe" extra as a URL and keeps later navigation
 * inside itself. Any other value selects a card layout that shows the "bannerurl" image through
 * Picasso and hands card clicks to EditActivityClickListener. The "clickurl" extra is kept in a
 * public field, readable through getClickUrl, and openUrl opens an address with an ACTION_VIEW
 * intent and closes this screen.
 */
package com.app.share.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import app.share.handlers.EditActivityClickListener;

public class TransparentEditActivity extends Activity {

    public String clickUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent callIntent = getIntent();

        // Stored before the layout branch, so getClickUrl returns it whichever layout is shown; it
        // is null when the extra is absent.
        clickUrl = callIntent.getStringExtra("clickurl");
        String bannerUrl = callIntent.getStringExtra("bannerurl");
        String clickType = callIntent.getStringExtra("clickType");
        String iframeHtml = callIntent.getStringExtra("iframe");


        // clickType is dereferenced directly, so the intent must carry it. Any value other than
        // "web" selects the banner layout.
        if(clickType.equalsIgnoreCase("web")) {
            setContentView(R.layout.trans_edit_web);
            WebView webView = findViewById(R.id.webView);
            webView.loadUrl(iframeHtml);

            webView.getSettings().setJavaScriptEnabled(true);

            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDisplayZoomControls(false);

            // Keep navigation inside this WebView
            webView.setWebViewClient(new UrlLoadingWebViewClient());
        }
        else {
            setContentView(R.layout.trans_edit);
            CardView cardViewDp = findViewById(R.id.cardView_dp);
            ImageView imageview = findViewById(R.id.image1);

            // Without a banner URL the image view keeps what the layout gives it. Picasso loads
            // asynchronously and fills the view once the image arrives.
            if(bannerUrl!=null){
                Picasso.get()
                        .load(bannerUrl)
                        .into(imageview);

            }
            // The listener is built with this activity instance.
            cardViewDp.setOnClickListener(new EditActivityClickListener(this));
        }

    }

    public static String getClickUrl(TransparentEditActivity transparentEditActivity){
        return transparentEditActivity.clickUrl;
    }

    public void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context passed in is not
            // an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // finish runs only if startActivity did not throw. A failure, such as no app handling
            // the URL, is swallowed and the screen stays open.
            finish();
        } catch (Exception e) {

        }
    }

    private class UrlLoadingWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the URL in the same view and returning true keeps links from leaving for an
            // external browser.
            view.loadUrl(url);
            return true;
        }
    }
}
