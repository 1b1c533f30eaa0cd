/*
 * A click handler that finishes the PostWA_Status screen it was given, without requesting any
 * share.
 */
package app.prompt;

import android.view.View;

import com.telnevia.customprompt.PostWA_Status;

public class PostStatusCloseListener implements View.OnClickListener {
    public final PostWA_Status status;

    public PostStatusCloseListener(PostWA_Status postWA_Status) {
        this.status = postWA_Status;
    }

    @Override
    public void onClick(View view) {
        status.finish();
    }
}
