package app.filebrowser;

import app.filebrowser.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One directory and the visible files in it.
 */
public class DirectoryData {

    public final File directory;

    public DirectoryData(File directory) {
        this.directory = directory;
    }

    /**
     * The visible entries of the directory; empty when it cannot be read.
     */
    public List<File> getFiles() {
        File[] files = directory.listFiles(FileUtils.FILE_FILTER);
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }
}
