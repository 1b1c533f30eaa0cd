/*
 * A creator that rebuilds MediaData objects from a Parcel and makes MediaData arrays of a given
 * size, as Android parceling needs.
 */
package app.downloader.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.telnevia.pojo.MediaData;

public final class MediaDataCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(final Parcel parcel) {
        return new MediaData(parcel);
    }

    @Override
    public Object[] newArray(final int size) {
        return new MediaData[size];
    }
}
