/*
 * Long-press handler that records the position and opens the fragment's open, back up and details
 * menu for that item.
 */
package app.backup;

import android.view.View;
import android.widget.AdapterView;

public class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
  public final InstalledAppsFragment fragment;

  public ItemLongClickListener(InstalledAppsFragment frag) {
    this.fragment = frag;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
    InstalledAppsFragment.setSelectedPosition(fragment, i);
    InstalledAppsFragment.showOptions(fragment, i, view);
    // Returning true consumes the long press, so no ordinary click is delivered for it.
    return true;
  }
}
