/*
 * Turns a tap in the sectioned app list into a send selection. The app is looked up in the
 * fragment's grouped list, handed to whichever host activity is showing, and the list is then
 * refreshed.
 */
package app.filebrowser.fragment;

import android.view.View;

import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import app.backup.AppInfo;
import app.media.adapter.SectionedAppAdapter;

import java.io.File;

/**
 * A tap on an app selects it for sending as "app:<name>:<apk path>:<package>", the entry the send
 * code expects, and flies its icon to the send button.
 */
public class AdapterActionListener implements SectionedAppAdapter.AppClickListener
{
    public final AppsFragment fragment;

    public AdapterActionListener(AppsFragment appsFragment)
    {
        this.fragment = appsFragment;
    }

    @Override
    public void onClick(View v, int section, int relativePosition, int adapterPosition, long itemId)
    {
        // The section picks the group in groupedApps, and relativePosition picks the app inside
        // that group.
        AppInfo appInfo = fragment.groupedApps.get(section).get(relativePosition);
        String entry = "app:" + appInfo.appName + ":" + appInfo.path + ":" + appInfo.packageName;
        // The host decides how the entry is kept. SendActivity adds it, while MainActivityV2
        // toggles it wrapped in a File. The icon flies only when that call returns true. With any
        // other host nothing is selected, but the list is still refreshed.
        if (fragment.getActivity() instanceof SendActivity) {
            if (((SendActivity) fragment.getActivity()).add(entry, appInfo)) {
                ((SendActivity) fragment.getActivity()).animate(v);
            }
        } else if (fragment.getActivity() instanceof MainActivityV2) {
            if (((MainActivityV2) fragment.getActivity()).toggleSelection(new File(entry), appInfo)) {
                ((MainActivityV2) fragment.getActivity()).animate(v);
            }
        }
        // Runs whatever the outcome, so every row is redrawn after the host's selection may have
        // changed.
        fragment.notifyDataChanged();
    }
}
