/*
 * A click handler that closes its VideoCompletedPrompt with RESULT_CANCELED for the activity that
 * started it.
 */
package app.prompt;

import android.app.Activity;
import android.view.View;

import com.telnevia.customprompt.VideoCompletedPrompt;

public class VideoCancelListener implements View.OnClickListener {
    public final VideoCompletedPrompt prompt;

    public VideoCancelListener(VideoCompletedPrompt videoCompletedPrompt) {
        this.prompt = videoCompletedPrompt;
    }

    @Override
    public void onClick(View view) {
        // The result must be set before finish so that it reaches the calling activity.
        prompt.setResult(Activity.RESULT_CANCELED);
        prompt.finish();
    }
}
