package app.uninstall;

import android.view.View;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

/**
 * View click listener that does nothing, so attaching it makes a view clickable without any
 * action.
 */
public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(BatchUninstaller.UninstallerAdapter uninstallerAdapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
