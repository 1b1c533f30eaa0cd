/*
 * A click handler that does nothing when clicked; the VideoCompletedPrompt argument is not stored.
 */
package app.prompt;

import android.view.View;

import com.telnevia.customprompt.VideoCompletedPrompt;

public class VideoNoopListener implements View.OnClickListener {

    public VideoNoopListener(VideoCompletedPrompt videoCompletedPrompt) {
    }

    @Override
    public void onClick(View view) {
        // do nothing
    }
}
