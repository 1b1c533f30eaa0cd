/*
 * Holds one media entry (ids, paths, type, name, date) and flattens it into a Parcel so it can be
 * passed between Android components. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.telnevia.whatsappstatus.helper;

import android.os.Parcel;
import android.os.Parcelable;

import app.media2.MediaDataCreator;

public class MediaData implements Parcelable {
    public static final Parcelable.Creator<MediaData> CREATOR = new MediaDataCreator();


    public String id;
    public String mimeType;
    public String path;
    public int mediaType;
    public boolean selected;
    public String Name;
    public String date;
    public String thumbnailPath;

    public MediaData() {
    }

    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: int mediaType, then id, Name, path, mimeType,
        // thumbnailPath and date. Changing one side without the other misreads every later field.
        dest.writeInt(this.mediaType);
        dest.writeString(this.id);
        dest.writeString(this.Name);
        dest.writeString(this.path);
        dest.writeString(this.mimeType);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.date);
    }

    /**
     * selected is not read here, so an instance rebuilt from a Parcel starts with selected false.
     */
    public MediaData(Parcel in) {
        this.mediaType = in.readInt();
        this.id = in.readString();
        this.Name = in.readString();
        this.path = in.readString();
        this.mimeType = in.readString();
        this.thumbnailPath = in.readString();
        this.date = in.readString();
    }
}
