package app.cache.cleaner;

import android.content.DialogInterface;

import com.drasator.shareall.cachecleaner.fragment.CleanerFragment;

/**
 * Click listener for a dialog that does nothing when a button is clicked.
 */
public class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(CleanerFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
