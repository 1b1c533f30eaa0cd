/*
 * A Runnable built from a PostWA_Status; running it has no effect.
 */
package app.prompt;

import com.telnevia.customprompt.PostWA_Status;

public class PostStatusIdleRunnable implements Runnable {

    public PostStatusIdleRunnable(PostWA_Status status) {
    }

    @Override
    public void run() {
    }
}
