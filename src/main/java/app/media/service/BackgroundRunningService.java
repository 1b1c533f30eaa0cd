/*
 * Android Service that cannot be bound, since onBind returns null; its static helper starts
 * ClipBoardService with a URL and a click flag passed as Intent extras.
 */
package app.media.service;

import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.telnevia.service.ClipBoardService;

public class BackgroundRunningService extends Service implements ClipboardManager.OnPrimaryClipChangedListener {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onPrimaryClipChanged() {
        // Clipboard changes are not handled by this service.
    }

    public static void startDownloadingLink(Context context, String url, boolean goClick){
        System.out.println("BackgroundRunningService.startDownloadingLink 003" + url);

        // startService is called on the given context, so any Context, not only a running instance
        // of this service, can start the download.
        context.startService(new Intent(context, ClipBoardService.class).putExtra("paste_media_url", url)
                .putExtra("go_button_click", goClick));
    }
}
