/*
 * A Picasso request handler for video thumbnails that accepts only requests whose uri scheme is
 * "video". It reads the uri path as a local file path and asks Android for a full-screen-size
 * frame from that file.
 */
package app.downloader.model;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

public class VideoThumbnailHandler extends RequestHandler {

    /**
     * This scheme marks requests for this handler, and because it is not final, other code can
     * reassign it.
     */
    public static String VIDEO_SCHEME = "video";


    @Override
    public boolean canHandleRequest(final Request data) {
        final String scheme = data.uri.getScheme();
        return (VIDEO_SCHEME.equals(scheme));
    }

    @Override
    public Result load(final Request data, final int networkPolicy) throws IOException {
        // createVideoThumbnail returns null when no frame can be read from the file.
        final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(data.uri.getPath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        // The result is reported as a disk load because the frame comes from a local file.
        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }
}
