/*
 * A base activity that sets its content from getLayoutId and fetches the shared AdManager in
 * onCreate. It offers helpers for a toolbar with an up button, short toasts, a progress dialog,
 * and banner or native ad slots. The progressDialog field holds the latest dialog:
 * showProgressDialog dismisses any earlier one before building a new one, and
 * dismissProgressDialog closes it only while it is showing. The ad helpers use adsManager, so they
 * work only after onCreate has run.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.promo2.AppSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.drasator.shareall.R;

public abstract class BaseAlertActivity extends AppCompatActivity {

    /**
     * Subclasses return the layout resource that onCreate passes to setContentView.
     */
    public abstract int getLayoutId();

    public Dialog progressDialog;
    public Toolbar toolbar;
    public AdManager adsManager;

    /**
     * Any exception thrown while dismissing is printed and swallowed, so callers need no guard.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A pasted link has been taken over by the download service, so its progress dialog closes.
     */
    public void onPasteCleared() {
        dismissProgressDialog();
    }

    /**
     * Needs a Toolbar with id toolbar in the layout. The up arrow it enables is handled in
     * onOptionsItemSelected, which finishes the activity.
     */
    public void setupToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    public void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
}

    /**
     * Dismisses any earlier dialog first so it is not left on screen. The new dialog uses the
     * TransDialog style and cannot be dismissed with the back button.
     */
    public void showProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            progressDialog = new Dialog(this, R.style.TransDialog);
            progressDialog.setContentView(R.layout.view_progress_dialog);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadAd() {
        adsManager.preloadAds(this);
    }
    public void showAd() {adsManager.showFullAds(this, false);}
    /**
     * Clears the container, then adds the primary banner when AppSettings.bannerType equals "1",
     * ignoring case, and the fallback banner for any other value.
     */
    public void addBannerAd(ViewGroup parent) {
        if (parent != null && parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        if (AppSettings.bannerType.equalsIgnoreCase("1")) {
            parent.addView(adsManager.getBannerView(this));
        } else {
            parent.addView(adsManager.getFallbackBannerAd(this));
        }
    }
    /**
     * Clears the container and then adds the native ad view.
     */
    public void addNativeAd(ViewGroup parent) {
        if (parent != null && parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        parent.addView(adsManager.getNativeAd(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the AdManager is fetched, so subclasses may call the ad helpers
        // only after this super call.
        setContentView(getLayoutId());
        adsManager = AdManager.getInstance();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home (up) item finishes the activity, and the item is still passed on to the
        // superclass.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
