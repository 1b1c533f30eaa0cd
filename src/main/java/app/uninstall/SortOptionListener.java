/*
 * Applies the sort chosen in the uninstaller's sort dialog. The row index is stored on the
 * uninstaller, the shared app list is sorted in place with the matching comparator, and the
 * adapter is told the whole data set changed. Rows 0 to 5 sort by name, install time and size,
 * each ascending first and then descending.
 */
package app.uninstall;

import android.content.DialogInterface;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import java.util.Collections;

public class SortOptionListener implements DialogInterface.OnClickListener {
    public final BatchUninstaller uninstaller;

    public SortOptionListener(BatchUninstaller BatchUninstaller) {
        this.uninstaller = BatchUninstaller;
    }

    @Override
    public void onClick(DialogInterface  dialogInterface, int i) {
        // The index is saved before the switch, so an index outside 0 to 5 is still stored while
        // the list stays as it was.
        BatchUninstaller.setSortIndex(uninstaller, i);
        // Collections.sort is stable, so apps that compare equal, such as names that differ only
        // in case, keep their previous order.
        switch (i) {
            case 0:
                Collections.sort(BatchUninstaller.getData(uninstaller), new NameAscComparator(this));
                BatchUninstaller.getAdapter(uninstaller).notifyDataSetChanged();
                break;
            case 1:
                Collections.sort(BatchUninstaller.getData(uninstaller), new NameDescComparator(this));
                BatchUninstaller.getAdapter(uninstaller).notifyDataSetChanged();
                break;
            case 2:
                // Cases 2 and 3 compare install time as text, so values of different lengths do
                // not follow numeric order.
                Collections.sort(BatchUninstaller.getData(uninstaller), new InstallTimeAscComparator(this));
                BatchUninstaller.getAdapter(uninstaller).notifyDataSetChanged();
                break;
            case 3:
                Collections.sort(BatchUninstaller.getData(uninstaller), new InstallTimeDescComparator(this));
                BatchUninstaller.getAdapter(uninstaller).notifyDataSetChanged();
                break;
            case 4:
                Collections.sort(BatchUninstaller.getData(uninstaller), new SizeAscComparator(this));
                BatchUninstaller.getAdapter(uninstaller).notifyDataSetChanged();
                break;
            case 5:
                Collections.sort(BatchUninstaller.getData(uninstaller), new SizeDescComparator(this));
                BatchUninstaller.getAdapter(uninstaller).notifyDataSetChanged();
                break;
            default:
                break;
        }
        // The dialog closes for every index, after the list has been sorted.
        dialogInterface.dismiss();
    }
}
