/*
 * A dialog in the CustomDialog style that shows the information_dialog layout and handles its own
 * two buttons. onCreate inflates the layout, gets the FirebaseAnalytics instance and registers
 * this object as the click listener for both buttons, so onClick dispatches by view id. The share
 * button logs a SendLink event carrying the view id and calls AdManager.showFullAds for the owner
 * activity. The cross button dismisses the dialog.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;

import app.ads.AdManager;
import analytics.util.AnalyticsHelper;

public class InformationDialog extends Dialog implements View.OnClickListener {
    public FirebaseAnalytics analytics;
    public ImageButton closeButton;
    public Button shareButton;

    public InformationDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        // The owner activity is set here because onClick needs an Activity for AdManager, and
        // getOwnerActivity returns what is set here.
        setOwnerActivity(activity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                AnalyticsHelper.logIntEvent(analytics, "SendLink", "SendLink", view.getId());
                AdManager.getInstance().showFullAds(getOwnerActivity(), false);
                break;
            case R.id.btn_cross:
                dismiss();
                break;
                default:
                    break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or the platform throws, so this
        // call has to stay ahead of it.
        requestWindowFeature(1);
        setContentView(R.layout.information_dialog);
        analytics = FirebaseAnalytics.getInstance(getContext());
        shareButton = (Button) findViewById(R.id.btn_share);
        closeButton = (ImageButton) findViewById(R.id.btn_cross);
        shareButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }
}
