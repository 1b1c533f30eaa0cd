/*
 * Responds to a click only by showing a toast that asks the user to select at least one document.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivityV2;

public class MainActivityV2EmptySelectionListener implements View.OnClickListener 
{
    public final MainActivityV2 activity;

    public MainActivityV2EmptySelectionListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showToast("Please select atleast one document");
    }
}
