/*
 * Serializable record of one file in a transfer: its path, size, checksum, selection, progress
 * percent and cancel flag. All fields are public, and fileName also has a setter.
 */
package app.share.model;

import java.io.Serializable;

public class TransferFile implements Serializable {
    public String fileName;
    public String filePath;
    public long fileSize;
    public boolean selected;
    public long lastModified;
    public String thumbnailPath;
    public String checksum;
    public int mediaType;
    public String packageName;
    public int progressPercent;
    public boolean isCanceled;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
