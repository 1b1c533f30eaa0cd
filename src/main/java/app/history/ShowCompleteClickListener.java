/*
 * Dialog button handler from ReceiverShareFragment that returns the user to MainActivity, passing
 * an empty "key" extra.
 */
package app.history;

import android.content.DialogInterface;
import android.content.Intent;

import com.drasator.shareall.activity.MainActivity;

public class ShowCompleteClickListener implements DialogInterface.OnClickListener {

    public final ReceiverShareFragment fragment;


    public ShowCompleteClickListener(ReceiverShareFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        System.out.println("ReceiverShareFragment.showCompleteDialog 002");
        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        intent.putExtra("key", "");
        // NEW_TASK together with CLEAR_TASK removes every activity of the existing task, so
        // MainActivity becomes the root of a fresh task and back does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }
}
