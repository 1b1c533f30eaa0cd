/*
 * A click handler that confirms deletion in an AttachmentDeletePrompt. It chooses a delete routine
 * by the prompt's class name, shows a toast, clears DownloadFragment's pending-refresh flag and
 * then finishes the prompt.
 */
package app.prompt;

import android.view.View;

import com.telnevia.customprompt.AttachmentDeletePrompt;
import com.telnevia.fragment.DownloadFragment;

public class AttachmentDeleteConfirmListener implements View.OnClickListener {
    public final AttachmentDeletePrompt prompt;

    public AttachmentDeleteConfirmListener(AttachmentDeletePrompt attachmentDeletePrompt) {
        this.prompt = attachmentDeletePrompt;
    }

    @Override
    public void onClick(View view) {
        // The class name MediaFragment, in any letter case, deletes the selected media; every
        // other name deletes saved statuses.
        if (AttachmentDeletePrompt.getClassName(prompt).equalsIgnoreCase("MediaFragment"))
            AttachmentDeletePrompt.deleteSelectedMedia(prompt);
        else AttachmentDeletePrompt.deleteSavedStatuses(prompt);
        prompt.showToast2("Deleted");
        DownloadFragment.pendingRefresh = false;
        prompt.finish();
    }
}
