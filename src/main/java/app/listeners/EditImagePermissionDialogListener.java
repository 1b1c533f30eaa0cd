/*
 * A dialog button listener that asks for read and write external storage permissions for the edit
 * activity, using request code 12345. That code comes back with the result.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.telnevia.activity.EditImageActivity;

public class EditImagePermissionDialogListener implements DialogInterface.OnClickListener {
  public final EditImageActivity editImageActivity;

  public EditImagePermissionDialogListener(EditImageActivity activity) {
    this.editImageActivity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    ActivityCompat.requestPermissions(this.editImageActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 12345);
  }
}
