package core.screen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads2.AdsHelper;
import app.promo2.AppSettings;
import app.ui.AboutUsActivityM24;

import com.drasator.shareall.R;

/**
 * Opens a mail to the support address, with the app name as subject.
 */
public class MailUsClickListener implements View.OnClickListener {
    public final AboutUsActivityM24 activity;

    public MailUsClickListener(AboutUsActivityM24 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppSettings.feedbackEmail));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        new AdsHelper().startChooser(activity, intent, activity.getString(R.string.mail_us));
    }
}
