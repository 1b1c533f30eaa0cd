/*
 * A click handler that calls loadAd on its DeleteConfirmPrompt and then finishes it, so the ad
 * load starts before the prompt closes.
 */
package app.prompt;

import android.view.View;

import com.telnevia.customprompt.DeleteConfirmPrompt;

public class DeleteConfirmCancelListener implements View.OnClickListener {
    public final DeleteConfirmPrompt prompt;

    public DeleteConfirmCancelListener(DeleteConfirmPrompt deleteConfirmPrompt) {
        this.prompt = deleteConfirmPrompt;
    }

    @Override
    public void onClick(View view) {
        prompt.loadAd();
        prompt.finish();
    }
}
