/*
 * Runnable posted after a WhatsApp share launch, whose run takes no action.
 */
package app.video.listeners;

public class ShareDelayRunnable implements Runnable {
    public ShareDelayRunnable(ShareWhatsAppClickListener shareWhatsAppClickListener) {

    }

    @Override
    public void run() {

    }
}
