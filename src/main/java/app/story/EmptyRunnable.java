package app.story;

/**
 * Does nothing when run. The outer listener argument is never stored.
 */
public class EmptyRunnable implements Runnable {
    public EmptyRunnable(WhatsAppShareDialogListener outer) {
    }

    @Override
    public void run() {
    }
}
