/*
 * Handles the prompt's settings button. When isDownloadCompletePrompt is false, it opens the
 * splash screen with a settings extra. Otherwise it restarts the dashboard in a new, cleared task
 * with a different settings extra. The prompt finishes in both cases, after its start call.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.telnevia.DashboardActivity;
import com.telnevia.activity.TransparentActivityShowPrompt;
import com.drasator.shareall.activity.SplashActivityV3;

public class PromptSettingsClickListener implements View.OnClickListener {

    public final TransparentActivityShowPrompt prompt;

    public PromptSettingsClickListener(TransparentActivityShowPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View view) {
        Log.d("SplashActivityV3", "Flow..333..." + TransparentActivityShowPrompt.isDownloadCompletePrompt(prompt));
        if (!TransparentActivityShowPrompt.isDownloadCompletePrompt(prompt)) {
            Intent intent = new Intent(prompt, SplashActivityV3.class);
            intent.putExtra("trans flow setting key", true);
            prompt.startActivity(intent);
        } else {
            Intent intent = new Intent(prompt, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The two routes use different keys, "trans flow setting key" and "trans setting key",
            // so each target must read its own key.
            intent.putExtra("trans setting key", true);
            prompt.startActivity(intent);
        }
        prompt.finish();
    }
}
