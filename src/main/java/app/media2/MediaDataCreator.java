/*
 * Parcelable creator that rebuilds MediaData objects from a Parcel and supplies typed MediaData
 * arrays for unparceling.
 */
package app.media2;

import android.os.Parcel;
import android.os.Parcelable;

import com.telnevia.whatsappstatus.helper.MediaData;

public final class MediaDataCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return new MediaData(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        // The array's runtime type is MediaData[], so callers can cast it to that type.
        return new MediaData[i];
    }   
}
