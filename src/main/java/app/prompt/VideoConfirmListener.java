/*
 * A click handler that returns RESULT_OK from its VideoCompletedPrompt and sets the static
 * isPromptShown flag to true before finishing.
 */
package app.prompt;

import android.app.Activity;
import android.view.View;

import com.telnevia.customprompt.VideoCompletedPrompt;

public class VideoConfirmListener implements View.OnClickListener {
    public final VideoCompletedPrompt prompt;

    public VideoConfirmListener(VideoCompletedPrompt videoCompletedPrompt) {
        this.prompt = videoCompletedPrompt;
    }

    @Override
    public void onClick(View view) {
        prompt.setResult(Activity.RESULT_OK);
        VideoCompletedPrompt.isPromptShown = true;
        prompt.finish();
    }
}
