/*
 * A click handler that only calls showAd on its DeleteConfirmPrompt and leaves the prompt open.
 */
package app.prompt;

import android.view.View;

import com.telnevia.customprompt.DeleteConfirmPrompt;

public class DeleteConfirmCloseListener implements View.OnClickListener {
    public final DeleteConfirmPrompt prompt;

    public DeleteConfirmCloseListener(DeleteConfirmPrompt deleteConfirmPrompt) {
        this.prompt = deleteConfirmPrompt;
    }

    @Override
    public void onClick(View view) {
        prompt.showAd();
    }
}
