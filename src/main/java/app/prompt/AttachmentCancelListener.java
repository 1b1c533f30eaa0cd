/*
 * A click handler that closes the AttachmentDeletePrompt it was built with by calling finish,
 * without deleting anything.
 */
package app.prompt;

import android.view.View;

import com.telnevia.customprompt.AttachmentDeletePrompt;

public class AttachmentCancelListener implements View.OnClickListener {
    public final AttachmentDeletePrompt prompt;

    public AttachmentCancelListener(AttachmentDeletePrompt attachmentDeletePrompt) {
        this.prompt = attachmentDeletePrompt;
    }

    @Override
    public void onClick(View view) {
        prompt.finish();
    }
}
