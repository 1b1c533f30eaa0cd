/*
 * Clears the scan_prompt preference and checks for an active Wi-Fi or mobile network. It then
 * either opens SoftwareUpdatePromptActivity for a result or shows a connection toast. The
 * preference write and the first ad call happen on every click, whatever the network state.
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
import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.softwareupdate.SoftwareUpdatePromptActivity;

import app.ads.AdManager;

public class MainUpdateCheckListener implements View.OnClickListener {
    private final MainActivity activity;

    public MainUpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        // Written synchronously with commit before the network check, so scan_prompt is false even
        // when the click ends in the toast.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putBoolean("scan_prompt", false);
        edit.commit();
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Null info means no active network; any other network type, such as Ethernet, also counts
        // as not connected.
        boolean isConnected = activeNetworkInfo != null && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
        if (isConnected) {
            AdManager.getInstance().showFullAds(activity, false);
            activity.startActivityForResult(new Intent(activity, SoftwareUpdatePromptActivity.class).putExtra("_data", "Update Found"), 73);
            return;
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.internetConnetion), Toast.LENGTH_SHORT).show();
    }
}
