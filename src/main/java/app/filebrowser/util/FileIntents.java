package app.filebrowser.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Intents that hand a file to other apps.
 */
public class FileIntents {

    /**
     * Views the file in whatever app handles its MIME type.
     */
    public static Intent getViewIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), FileUtils.getMimeType(file));
        return intent;
    }
}
