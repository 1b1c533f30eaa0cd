package app.listeners;

import android.content.DialogInterface;

import com.telnevia.activity.EditImageActivity;

public class EditImageCancelDialogListener implements DialogInterface.OnClickListener {
  public final EditImageActivity editImageActivity;

  /**
   * Constructor of EditImageCancelDialogListener Class.
   */
  public EditImageCancelDialogListener(EditImageActivity activity) {
    this.editImageActivity = activity;
  }

  /**
   * Called when a dialog button has been clicked.
   */
  public void onClick(DialogInterface dialog, int which) {
    // The argument which is ignored, so every dialog button dismisses the dialog and closes the
    // editor.
    dialog.cancel();
    this.editImageActivity.finish();
  }
}
