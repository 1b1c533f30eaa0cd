/*
 * Any click on the bound view finishes the danger prompt activity, which returns the user to the
 * screen beneath it.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.TransparentDangerPrompt;

public class DangerPromptCloseListener implements View.OnClickListener {

    public final TransparentDangerPrompt prompt;

    public DangerPromptCloseListener(TransparentDangerPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View v) {
        prompt.finish();
    }
}
