/*
 * Handles the prompt's play button. It logs an analytics event and finishes the prompt. When
 * isDownloadCompletePrompt is false, it starts the splash screen with extras carrying the video's
 * date and path. Otherwise it opens the video screen directly through its intent factory, with the
 * same date and path and the DOWNLOAD_PROMPT string.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telnevia.activity.SocialMediaVideoActivity;
import com.telnevia.activity.TransparentActivityShowPrompt;
import com.drasator.shareall.activity.SplashActivityV3;

import analytics.util.AnalyticsHelper;

public class PromptPlayClickListener implements View.OnClickListener {

    public final TransparentActivityShowPrompt prompt;

    public PromptPlayClickListener(TransparentActivityShowPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(prompt, "AN_DowldMnger_Adbutn_PastLinkDownload_Play");
        prompt.finish();
        if (!TransparentActivityShowPrompt.isDownloadCompletePrompt(prompt)) {
            Intent intent = new Intent(prompt, SplashActivityV3.class);
            // These extra keys are plain string literals, so any screen that reads them has to use
            // the exact same spellings, spaces included.
            intent.putExtra("view video from download complete prompt", true);
            intent.putExtra("video gallary", true);
            intent.putExtra("date creation", TransparentActivityShowPrompt.getMp4Date(prompt));
            intent.putExtra("file uri", TransparentActivityShowPrompt.getMp4Path(prompt));
            prompt.startActivity(intent);
        } else {
            System.out.println("TransparentActivityShowPrompt.onClick videoc lckick");
            Intent intent1 = SocialMediaVideoActivity.createIntent(prompt, true, TransparentActivityShowPrompt.getMp4Date(prompt), TransparentActivityShowPrompt.getMp4Path(prompt), "DOWNLOAD_PROMPT");
            prompt.startActivity(intent1);
        }
    }
}
