package app.filebrowser.fragment;

import app.filebrowser.core.fetch.adapter.AppListAdapter;

/**
 * Keeps the AppsFragment for AppListAdapter clicks. It declares no methods of its own.
 */
public class AdapterActionListener implements AppListAdapter.AppClickListener
{
    public final AppsFragment fragment;

    public AdapterActionListener(AppsFragment appsFragment)
    {
        this.fragment = appsFragment;
    }

}
