/*
 * Software-update handler for the tools screen: it clears the scan prompt preference and checks
 * for an active Wi-Fi or mobile connection. With one, it shows an ad and opens the update prompt
 * for a result; without one, it shows a no-internet toast.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.SmartTools;
import com.drasator.shareall.softwareupdate.SoftwareUpdatePromptActivity;

import app.ads.AdManager;

public class NetworkUpdateClickListener implements View.OnClickListener {
    public final SmartTools tools;

    public NetworkUpdateClickListener(SmartTools tools) {
        this.tools = tools;
    }

    @Override
    public void onClick(View v) {
        // The flag is written synchronously with commit before any network check, so it is cleared
        // even when no connection is found.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(tools).edit();
        editor.putBoolean("scan_prompt", false);
        editor.commit();
        ConnectivityManager manager = (ConnectivityManager) tools.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager.getActiveNetworkInfo();
        // Only Wi-Fi and mobile count; a null active network or any other type leads to the toast.
        boolean netAvailable = active != null && (
                active.getType() == ConnectivityManager.TYPE_WIFI ||
                active.getType() == ConnectivityManager.TYPE_MOBILE
        );
        if (netAvailable) {
            AdManager.getInstance().showFullAds(tools, false);
            // Request code 73 lets onActivityResult tell this launch apart, and the extra carries
            // the "Update Found" text.
            tools.startActivityForResult(new Intent(tools, SoftwareUpdatePromptActivity.class)
                    .putExtra("_data", "Update Found"), 73);
        } else {
            Toast.makeText(tools, tools.getResources().getString(R.string.internetConnetion), Toast.LENGTH_SHORT).show();
        }
    }
}
