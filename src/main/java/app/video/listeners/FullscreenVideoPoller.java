/*
 * Polls a video layout's progress: each run calls updateProgress and then reposts itself on the
 * layout's shared static handler, so progress refreshes about every 200 ms.
 */
package app.video.listeners;

import com.telnevia.whatsappstatus.video.FullscreenVideoLayout;

public class FullscreenVideoPoller implements Runnable{

    public final FullscreenVideoLayout videoLayout;

    public FullscreenVideoPoller(FullscreenVideoLayout fullscreenVideoLayout) {
        videoLayout = fullscreenVideoLayout;
    }

    @Override
    public void run() {
        videoLayout.updateProgress();
        // Reposting after the update is what turns a single post into a repeating loop.
        FullscreenVideoLayout.handler.postDelayed(this, 200L);
    }
}
