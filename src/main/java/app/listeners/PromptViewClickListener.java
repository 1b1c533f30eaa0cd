/*
 * Handles the prompt's view button for the image at getJpgPath. It logs an analytics event and
 * finishes the prompt. It then either opens the splash screen with extras naming the image path,
 * or, for a download-complete prompt, opens the image editor directly with that path and the
 * DOWNLOAD_PROMPT string.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telnevia.activity.EditImageActivity;
import com.telnevia.activity.TransparentActivityShowPrompt;
import com.drasator.shareall.activity.SplashActivityV3;

import analytics.util.AnalyticsHelper;

public class PromptViewClickListener implements View.OnClickListener {

    public final TransparentActivityShowPrompt prompt;

    public PromptViewClickListener(TransparentActivityShowPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(prompt, "AN_DowldMnger_Adbutn_PastLinkDownload_View");
        prompt.finish();
        if (!TransparentActivityShowPrompt.isDownloadCompletePrompt(prompt)) {
            Intent intent = new Intent(prompt, SplashActivityV3.class);
            intent.putExtra("view image from download complete prompt", true);
            // The play button's splash route sends this same "video gallary" key.
            intent.putExtra("video gallary", true);
            intent.putExtra("file uri", TransparentActivityShowPrompt.getJpgPath(prompt));
            prompt.startActivity(intent);
        } else {
            Intent intent = EditImageActivity.createIntent(prompt, true, TransparentActivityShowPrompt.getJpgPath(prompt), "DOWNLOAD_PROMPT");
            prompt.startActivity(intent);
        }
    }
}
