/*
 * A click handler that only calls showAd on its AttachmentDeletePrompt; unlike the cancel handler,
 * it does not finish the prompt.
 */
package app.prompt;

import android.view.View;

import com.telnevia.customprompt.AttachmentDeletePrompt;

public class AttachmentCloseListener implements View.OnClickListener{
    public final AttachmentDeletePrompt prompt;

    public AttachmentCloseListener(AttachmentDeletePrompt attachmentDeletePrompt) {
        this.prompt = attachmentDeletePrompt;
    }

    @Override
    public void onClick(View view) {
        prompt.showAd();
    }
}
