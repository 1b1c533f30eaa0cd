/*
 * Lightweight folder or media entry whose identity is its numeric id alone.
 */
package app.filemanager.fetch;

public class MediaItem  {

    public int count;
    public int mediaId;
    public String title;
    public String filePath;

    public MediaItem(int id, String title, String filePath, boolean isVideo) {
        this.mediaId = id;
        // A null title becomes an empty string, so title is never null after construction.
        this.title = title == null ? "" : title;
        this.filePath = null;
        this.filePath = filePath;

    }

    /**
     * Only mediaId is compared, so two items with id 7 but different titles or paths are equal and
     * collapse into one entry of a HashSet.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem)object;
        return this.mediaId == other.mediaId;
    }

    @Override
    public int hashCode() {

        return this.mediaId;
    }
}
