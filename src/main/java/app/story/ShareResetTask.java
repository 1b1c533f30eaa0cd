/*
 * Runnable whose run does nothing; the constructor drops the listener it receives.
 */
package app.story;

public class ShareResetTask implements Runnable {
    public ShareResetTask(WhatsAppShareClickListener listener) {
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
