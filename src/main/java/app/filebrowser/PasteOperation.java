package app.filebrowser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.filebrowser.util.FileUtils;

/**
 * The files picked to paste, each mapped to true when it is cut (moved) rather than copied.
 */
public class PasteOperation {

    public final Map<File, Boolean> sourceFiles = new HashMap<>();

    /**
     * Copies every picked file and folder, with all it holds, into targetDir; a cut one is then
     * removed from its old place.
     */
    public void paste(File targetDir, CopyProgressListener listener) throws IOException {
        for (Map.Entry<File, Boolean> entry : sourceFiles.entrySet()) {
            // A cut folder is not moved into itself or into a folder inside it.
            if (entry.getValue() && targetDir.getCanonicalPath().concat(File.separator)
                    .startsWith(entry.getKey().getCanonicalPath().concat(File.separator))) {
                throw new IOException("Could not move " + entry.getKey().getName() + " into itself");
            }
            copy(entry.getKey(), new File(targetDir, entry.getKey().getName()), listener);
            if (entry.getValue()) {
                FileUtils.deleteFiles(null, java.util.Collections.singleton(entry.getKey()), null);
            }
        }
    }

    private static void copy(File source, File target, CopyProgressListener listener) throws IOException {
        copy(source, target, target.getCanonicalFile(), listener);
    }

    private static void copy(File source, File target, File pasteRoot, CopyProgressListener listener) throws IOException {
        if (source.isDirectory()) {
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("Could not create " + target.getName());
            }
            for (File child : source.listFiles()) {
                if (child.getCanonicalFile().equals(pasteRoot)) {
                    continue;
                }
                copy(child, new File(target, child.getName()), pasteRoot, listener);
            }
        } else {
            org.apache.commons.io.FileUtils.copyFile(source, target);
        }
        listener.onItemPasted(source);
    }
}
