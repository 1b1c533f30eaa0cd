/*
 * Holds one process-wide, mutable list of MediaInfo, reached through the eagerly created INSTANCE
 * or through getInstance.
 */
package app.backup;

import java.util.ArrayList;
import java.util.List;

import app.filemanager.fetch.MediaInfo;

public class AppSelection {
    
    public static final AppSelection INSTANCE = new AppSelection();
    public List<MediaInfo> list = new ArrayList<>();
    
    public static AppSelection getInstance() {
        return INSTANCE;
    }
}
