package app.download.database;

/**
 * Record of one download: where it goes and how far it got.
 */
public class DownloadEntry {
    public int id;
    public String url;
    public String directory;
    public String fileName;
    public long totalBytes;
    public long downloadedBytes;
    public long lastModifiedAt;
}
