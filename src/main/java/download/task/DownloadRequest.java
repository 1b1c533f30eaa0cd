/*
 * Mutable settings for one download, which the DownloadTask constructor copies field by field when
 * a task is built.
 */
package download.task;

import app.download.Priority;

import java.util.HashMap;
import java.util.List;

public class DownloadRequest {

    public Object tag;
    /**
     * Zero, the int default, leaves either timeout unset, and DownloadTask then uses the global
     * value in its place.
     */
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public String url;
    public String directory;
    public String fileName;
    public HashMap<String, List<String>> headers;
    public Priority priority = Priority.MEDIUM;

    public DownloadRequest(String url, String directory, String fileName) {
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
    }

}
