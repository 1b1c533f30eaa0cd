/*
 * Opens the delete confirmation for the held activity. A click goes through the static
 * triggerDeleteDialog, which calls showDeleteDialog to build the yes/no dialog.
 */
package app.story;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    public final SingleStoryImageActivity singleImageActivity;

    public DeleteClickListener(SingleStoryImageActivity singleStoryImageActivity) {
        this.singleImageActivity = singleStoryImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SingleStoryImageActivity.triggerDeleteDialog(this.singleImageActivity);
    }
}
