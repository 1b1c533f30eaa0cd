/*
 * Picasso request handler for URIs with the "video" scheme. It builds a full-screen thumbnail from
 * the video file at the URI's path and returns it as a bitmap result, so Picasso can show video
 * frames through its usual loading flow.
 */
package app.media2;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

public class VideoThumbnailHandler extends RequestHandler
{
	public static String videoScheme = "video";
	
    @Override public boolean canHandleRequest(
            Request data)
    {
        String scheme = data.uri.getScheme();
        // The comparison is made on the constant, so a URI without a scheme yields false and not
        // an exception.
        return (videoScheme.equals(scheme));
    }

    @Override public Result load(Request data, int i) throws IOException
    {
		Bitmap bm =  ThumbnailUtils.createVideoThumbnail(data.uri.getPath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
       // The result is always reported to Picasso as loaded from disk.
       Picasso.LoadedFrom cachedStatus = Picasso.LoadedFrom.DISK;

        return new  Result(bm, cachedStatus);
    }
}
