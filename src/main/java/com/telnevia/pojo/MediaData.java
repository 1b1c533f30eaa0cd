package com.telnevia.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import app.downloader.parcel.MediaDataCreator;

/**
 * Parcelable holder for a media item's name, URL, local path and an int key. createdDate (the
 * file's lastModified as text) and title are set by the listings and are not parcelled.
 */
public class MediaData implements Parcelable, Serializable {
    public static final Creator<MediaData> CREATOR = new MediaDataCreator();
    public String mName;
    public String mediaUrl;
    public String mediaPath;
    public int key;
    public String createdDate;
    public String title;

    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so the two must change together.
     */
    public MediaData(Parcel parcel) {
        this.mName = parcel.readString();
        this.mediaUrl = parcel.readString();
        this.mediaPath = parcel.readString();
        this.key = parcel.readInt();
    }

    /**
     * Order here (name, URL, path, key) must match the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mName);
        parcel.writeString(this.mediaUrl);
        parcel.writeString(this.mediaPath);
        parcel.writeInt(this.key);
    }

    public MediaData() {
    }
}
