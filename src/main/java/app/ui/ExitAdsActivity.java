package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdManager;
import app.ads.DialogHost;

import com.drasator.shareall.R;

/**
 * The exit prompt shown after the exit ad: a native ad, rate us, and exit. Back returns to the
 * app.
 */
public class ExitAdsActivity extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_ads_activity);
        ((ViewGroup) findViewById(R.id.exit_native_ad)).addView(AdManager.getInstance().getNativeLargeView(this));
        findViewById(R.id.exit_rate).setOnClickListener(this);
        findViewById(R.id.exit_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.exit_rate) {
            new DialogHost().showRateApp(this, true);
        } else {
            AdManager.getInstance().exitApp(this);
        }
    }
}
