/*
 * Click listener for ChangeStorageActivity's set-path button. It returns the activity's path field
 * to the caller with RESULT_OK and closes the activity.
 */
package app.downloader.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class PathResultListener implements View.OnClickListener {

    public final ChangeStorageActivity activity;

    public PathResultListener(ChangeStorageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        System.out.println("<<<checking "+ "ChangeStorage.onClick " + activity.path);
        Intent intent = new Intent();
        intent.putExtra("path", activity.path);
        // The chosen folder is returned under the "path" extra.
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult precedes finish because the result reaches the caller when the activity
        // finishes.
        activity.finish();
    }
}
