package app.filebrowser;

import java.io.File;

/**
 * Told of each file or folder a PasteOperation has pasted.
 */
public interface CopyProgressListener {
    void onItemPasted(File item);
}
