/*
 * Click listener that treats a view click as a back press on the fragment's activity. The fragment
 * must be attached, because getActivity() is null otherwise.
 */
package app.history;

import android.view.View;

public class BackPressClickListener implements View.OnClickListener{

    public final ReceiverShareFragment fragment;


    public BackPressClickListener(ReceiverShareFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
