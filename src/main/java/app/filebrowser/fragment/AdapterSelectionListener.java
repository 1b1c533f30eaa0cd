package app.filebrowser.fragment;

import app.filebrowser.core.fetch.adapter.AppListAdapter;

/**
 * Keeps the AppsFragment for AppListAdapter long clicks. It adds no methods of its own.
 */
public class AdapterSelectionListener implements AppListAdapter.AppLongClickListener
{
    public final AppsFragment fragment;

    public AdapterSelectionListener(AppsFragment appsFragment)
    {
        this.fragment = appsFragment;
    }

}
