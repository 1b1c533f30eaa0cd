/*
 * Toggles the selected flag of the app at a fixed list position when its row is clicked, then
 * redraws only that row.
 */
package app.uninstall;

import android.view.View;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

public class ItemCheckListener implements View.OnClickListener {
    public final int position;
    public final BatchUninstaller.UninstallerAdapter adapter;

    public ItemCheckListener(BatchUninstaller.UninstallerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

        // The position is fixed when the listener is built, so it must still match the app's index
        // in the uninstaller's data list at click time.
        if (((BatchUninstaller.AppInfo) BatchUninstaller.getData(adapter.uninstaller).get(position)).selected) {
            ((BatchUninstaller.AppInfo) BatchUninstaller.getData(adapter.uninstaller).get(position)).selected = false;
        } else
            ((BatchUninstaller.AppInfo) BatchUninstaller.getData(adapter.uninstaller).get(position)).selected = true;
        // Only this item is rebound, so other rows keep their current views.
        adapter.notifyItemChanged(position);
    }
}
