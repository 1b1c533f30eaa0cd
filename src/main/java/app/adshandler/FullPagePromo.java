package app.adshandler;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.ads.BackClickListener;
import app.ads.InhouseResponseListener;
import app.ads.PromoClickListener;
import app.model.EncryptedPayload;
import app.net.AdLoader;
import app.promo2.CampaignContent;

import com.drasator.shareall.R;
import com.squareup.picasso.Picasso;

/**
 * A full-page in-house promo from the ad server: its html, or its image, fills the page; a tap
 * opens the campaign's link.
 */
public class FullPagePromo extends Activity {
    public String promoUrl;

    public static String getPromoUrl(FullPagePromo promo) {
        return promo.promoUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_page_promo);
        findViewById(R.id.promo_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.promo_content).setOnClickListener(new PromoClickListener(this));
        AdLoader loader = new AdLoader(this, new InhouseResponseListener(this), 6);
        loader.client.loadContent("full_page");
        loader.start(new EncryptedPayload());
    }

    public void onAdData(CampaignContent campaign) {
        promoUrl = campaign.clickLink;
        WebView webView = findViewById(R.id.promo_web);
        ImageView imageView = findViewById(R.id.promo_image);
        if ("html".equalsIgnoreCase(campaign.campType) && campaign.html != null) {
            webView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            webView.loadDataWithBaseURL(null, campaign.html, "text/html", "UTF-8", null);
        } else if (campaign.src != null && !campaign.src.isEmpty()) {
            webView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Picasso.get().load(campaign.src).placeholder(R.drawable.blank).into(imageView);
        }
    }
}
