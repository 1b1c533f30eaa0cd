/*
 * Returns the ChangeStorage screen's current path to the activity that started it for a result.
 * The path goes into an Intent extra under the key "path" with RESULT_OK, and setResult must run
 * before finish for the caller's onActivityResult to receive it.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drasator.shareall.activity.ChangeStorage;

public class ChangeStoragePickListener implements View.OnClickListener {
    public final ChangeStorage storage;

    public ChangeStoragePickListener(ChangeStorage storage) {
        this.storage = storage;

    }

    @Override
    public void onClick(View v) {
        System.out.println("<<<checking ChangeStorage.onClick "+storage.path);

        Intent intent=new Intent();
        intent.putExtra("path",storage.path);
        storage.setResult(Activity.RESULT_OK,intent);
        storage.finish();
    }
}
