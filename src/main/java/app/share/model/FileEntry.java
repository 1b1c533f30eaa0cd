/*
 * File record that can be shared as a ShareItem. equals and hashCode both build the same string
 * from folder, name, path, timestamp, size and MIME type, so equal entries always hash alike;
 * subPaths takes no part. Null fields join the string as the text null.
 */
package app.share.model;

import java.util.List;

public class FileEntry extends ShareItem {
    public String fileName;
    public String filePath;
    public long timestamp;
    public int fileSize;
    public String mimeType;
    public String folderName;
    public List<String> subPaths;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FileEntry)) {
            return false;
        }
        FileEntry deviceItem = (FileEntry) obj;
        String a = folderName + fileName + filePath + timestamp + fileSize + mimeType;
        String b = deviceItem.folderName + deviceItem.fileName + deviceItem.filePath + deviceItem.timestamp + deviceItem.fileSize + deviceItem.mimeType;
        return a.equals(b);
    }

    @Override
    public int hashCode() {
        String str = folderName + fileName + filePath + timestamp + fileSize + mimeType;
        return str.hashCode();
    }
}
