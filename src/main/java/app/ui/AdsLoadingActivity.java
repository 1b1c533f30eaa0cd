/*
 * Shows a loading layout, then runs AdsTimeoutRunnable after the delay in milliseconds given by
 * the "timer" extra, or 2000 when that extra is absent.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.drasator.shareall.R;
import core.screen.AdsTimeoutRunnable;

public class AdsLoadingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adsloading);
        new Handler().postDelayed(new AdsTimeoutRunnable(this), getIntent().getIntExtra("timer", 2000));
    }
}
