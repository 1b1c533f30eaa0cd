package app.listeners;

import android.view.View;

import com.telnevia.activity.EditImageActivity;

public class EditImageCloseClickListener implements View.OnClickListener {
  public final EditImageActivity editImageActivity;

  /**
   * Constructor of EditImageCloseClickListener Class.
   */
  public EditImageCloseClickListener(EditImageActivity activity) {
    this.editImageActivity = activity;
  }

  /**
   * Called when a view has been clicked.
   */
  public void onClick(View view) {
    // Closes the editor at once, without the click animation that the other buttons play first.
    this.editImageActivity.finish();
  }
}
