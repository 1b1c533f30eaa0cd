/*
 * Sends a long press in the sectioned app list to the fragment's app options. The app is found by
 * section and then by position within that section, and the pressed view goes along with it.
 */
package app.filebrowser.fragment;

import android.view.View;

import app.media.adapter.SectionedAppAdapter;

/**
 * A long press on an app offers open, backup and details.
 */
public class AdapterSelectionListener implements SectionedAppAdapter.AppLongClickListener
{
    public final AppsFragment fragment;

    public AdapterSelectionListener(AppsFragment appsFragment)
    {
        this.fragment = appsFragment;
    }

    @Override
    public void onLongClick(View v, int section, int relativePosition, int adapterPosition, long itemId)
    {
        fragment.showAppOptions(fragment.groupedApps.get(section).get(relativePosition), v);
    }
}
