package app.story;

/**
 * Does nothing when run. The listener argument is never stored.
 */
public class EmptyRunnable implements Runnable {
    public EmptyRunnable(WhatsAppShareDialogListener listener) {
    }

    @Override
    public void run() {
    }
}
