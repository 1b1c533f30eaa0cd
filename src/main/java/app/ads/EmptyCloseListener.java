/*
 * A completion callback that ignores completion; onCompleted has no effect.
 */
package app.ads;

import app.listener.CompletionListener;

public class EmptyCloseListener implements CompletionListener {

    public EmptyCloseListener(AdManager adManager) {
    }

    @Override
    public void onCompleted() {

    }
}
