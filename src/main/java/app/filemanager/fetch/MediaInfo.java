/*
 * Serializable record of one media or app entry. Whoever builds it fills the public fields
 * directly, and the two setters only assign. Display code branches on mediaType, and for app
 * entries it reads applicationInfo.
 */
package app.filemanager.fetch;

import android.content.pm.ApplicationInfo;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    public ApplicationInfo applicationInfo;
    public long dateAdded;
    public long dateModified;
    public long duration;
    public long mediaId;
    /**
     * MediaGridAdapter loads this path as the thumbnail for media type 3, while type 1 loads
     * mediaPath itself.
     */
    public String mediaCoverPath;
    public String mediaTitle;
    public String mediaPath;
    public String mediaMimeType;
    public String albumName;
    public boolean status;
    public long mediaSize;
    public String artistName ;
    public String displayName;
    public int mediaType;
    public String packageName;
    public String sizeText;

    public void setMediaCoverPath(String path) {
        mediaCoverPath = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Builds a one-line debug string from 13 fields; applicationInfo, albumName, packageName and
     * sizeText are left out.
     */
    public String toString() {
        return "status : "+status+
                ",mediaType : "+mediaType+
                ",mediaId : "+mediaId+
                ",mediaMimeType : "+mediaMimeType+
                ",mediaTitle : "+mediaTitle+
                ",mediaPath : "+mediaPath+
                ",artistName : "+artistName+
                ",mediaCoverPath : "+mediaCoverPath+
                ",mediaSize : "+mediaSize+
                ",dateAdded : "+dateAdded+
                ",dateModified : "+dateModified+
                ",duration : "+duration+
                ",displayName : "+displayName;
    }
}
