/*
 * Shows the dndToast string as a short toast on each tap, using the application context of the
 * given DNDActivity.
 */
package app.dnd.ui;

import android.view.View;
import android.widget.Toast;

import com.drasator.shareall.R;
import com.drasator.shareall.notification.DNDActivity;

public class ToastClickListener implements View.OnClickListener {
    public final DNDActivity activity;

    public ToastClickListener(DNDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.dndToast), Toast.LENGTH_SHORT).show();
    }
}
