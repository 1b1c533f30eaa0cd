/*
 * Click listener for the Clear All menu view. It only opens the fragment's confirmation dialog
 * through HistoryFragment.openClearDialog and deletes nothing itself.
 */
package app.history;

import android.view.View;

public class ClearAllClickListener implements View.OnClickListener {

    public final HistoryFragment fragment;


    public ClearAllClickListener(HistoryFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        HistoryFragment.openClearDialog(fragment);
    }
}
