/*
 * Handles a choice in the cleaner's sort dialog: the tapped row index is stored on the fragment as
 * the sort order, and a matching SortType and flag are saved and applied.
 */
package app.cache.cleaner;

import android.content.DialogInterface;

import com.drasator.shareall.cachecleaner.fragment.CleanerFragment;

import lib.tools.cache.cleaner.model.adapter.CleanerAdapter.SortType;

public class CleanerOptionListener implements DialogInterface.OnClickListener {
    public final CleanerFragment fragment;

    public CleanerOptionListener(CleanerFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rows 0 and 2 pass true with the descending types, rows 1 and 3 pass false; e.g. which=2
        // stores 2 and applies APP_NAME_DES with true. Any other index changes nothing.
        switch (which) {
            case 0:
                CleanerFragment.setSortOrder(fragment, 0);
                CleanerFragment.saveSortAndApply(fragment, SortType.CACHE_SIZE_DES, true);
                break;
            case 1:
                CleanerFragment.setSortOrder(fragment, 1);
                CleanerFragment.saveSortAndApply(fragment, SortType.CACHE_SIZE, false);
                break;
            case 2:
                CleanerFragment.setSortOrder(fragment, 2);
                CleanerFragment.saveSortAndApply(fragment, SortType.APP_NAME_DES, true);
                break;
            case 3:
                CleanerFragment.setSortOrder(fragment, 3);
                CleanerFragment.saveSortAndApply(fragment, SortType.APP_NAME, false);
                break;
            default:
                break;
        }
        // Closes the dialog for every index, unknown ones included.
        dialog.dismiss();
    }
}
