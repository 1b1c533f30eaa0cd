/*
 * A plain record for one download whose public fields are read and written directly, with identity
 * based on the url field.
 */
package app.downloader.model;

public class DownloadItem {
    public int state;
    public long date;
    public String title;
    public int progress;
    public String url;
    public String fileName;
    public long bytesDownloaded;
    public long bytesFailed;
    public long bytesPending;
    public boolean completed;
    public boolean selected;

    /**
     * This returns only the downloaded byte count and does not add the failed or pending bytes.
     */
    public long getBytesTotal() {
        return bytesDownloaded;
    }

    @Override
    public boolean equals(Object obj) {
        // Two items with the same non-empty url are equal, while an empty url falls back to object
        // identity; url must not be null here.
        DownloadItem other = (DownloadItem) obj;
        if (this.url.isEmpty())
            return super.equals(obj);
        else
            return this.url.equals(other.url);
    }

    @Override
    public int hashCode() {
        // Follows the same url rule as equals, so equal items hash alike.
        if (this.url.isEmpty())
            return super.hashCode();
        else
            return this.url.hashCode();
    }
}
