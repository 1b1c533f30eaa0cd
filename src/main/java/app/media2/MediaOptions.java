package app.media2;

/**
 * Ids of the two pick choices, posted as MediaItemId events.
 */
public class MediaOptions 
{
	public static final long pickCameraType = 1L;
	public static final long pickGalleryType = 2L;
}
