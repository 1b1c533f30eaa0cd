/*
 * A click handler that requests a share from its PostWA_Status screen and then finishes the
 * screen.
 */
package app.prompt;

import android.view.View;

import com.telnevia.customprompt.PostWA_Status;

public class PostStatusConfirmListener implements View.OnClickListener {
    public final PostWA_Status postStatus;

    public PostStatusConfirmListener(PostWA_Status postWA_Status) {
        this.postStatus = postWA_Status;
    }

    @Override
    public void onClick(View view) {
        // With no stored file-path list, a single-file share is requested; otherwise the list is
        // passed on to share as images. Both branches reach finish.
        if (PostWA_Status.getFilepathList(postStatus) == null)
            PostWA_Status.requestShareFile(postStatus);
        else
            PostWA_Status.requestShareImages(postStatus, PostWA_Status.getFilepathList(postStatus));
        postStatus.finish();
    }
}
