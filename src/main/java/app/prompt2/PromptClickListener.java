/*
 * Click handler for an in-app prompt that sends the user to the prompt's target. A target
 * containing "http" anywhere is opened with an ACTION_VIEW intent; anything else is looked up as a
 * class name and started as an activity. If the class cannot be found, or opening the link throws,
 * the prompt falls back to openMainActivity.
 */
package app.prompt2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drasator.shareall.firebase.InAppPrompt;

public class PromptClickListener implements View.OnClickListener {
    public final String target;

    public final InAppPrompt prompt;

    public PromptClickListener(InAppPrompt inAppPrompt, String target) {
        prompt = inAppPrompt;
        this.target = target;
    }

    public void onClick(View v) {
        // a target without "http" is treated as an activity class name
        if (!target.contains("http")) {
            Class<?> cls = null;
            try {
                cls = Class.forName(this.target);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (cls != null) {
                // The prompt is finished before the new activity starts, so pressing back from the
                // target does not return to the prompt.
                prompt.finish();
                prompt.startActivity(new Intent(prompt, cls));
                return;
            }
            prompt.openMainActivity();
            return;
        }
        // Any exception here, such as no app being able to handle the address, leads to the main
        // activity instead; by then the prompt has already been finished.
        try {
            prompt.finish();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(target));
            prompt.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            prompt.openMainActivity();
        }

    }
}
