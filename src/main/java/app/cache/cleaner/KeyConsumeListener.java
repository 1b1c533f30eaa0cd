/*
 * Returning true from onKey marks every key event as handled, so a dialog using it ignores keys
 * such as Back.
 */
package app.cache.cleaner;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.drasator.shareall.cachecleaner.fragment.CleanerFragment;

public class KeyConsumeListener implements DialogInterface.OnKeyListener {
    public KeyConsumeListener(CleanerFragment fragment) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
