/*
 * Forwards a long press on a music row to the fragment's item options, with the row's position and
 * view.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

public class ItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    private final MusicFragment fragment;

    public ItemLongClickListener(MusicFragment musicFragment)
    {
        fragment = musicFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id)
    {
        MusicFragment.showItemOptions(fragment, pos, view);
        // Returning true consumes the press.
        return true;
    }
}
