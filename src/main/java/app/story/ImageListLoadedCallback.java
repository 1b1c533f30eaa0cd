package app.story;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.listener2.FileListCallback;
import app.util.AppUtils;

/**
 * Receives the folder's files and starts a one-segment story on the opened image.
 */
public class ImageListLoadedCallback implements FileListCallback {
    public final GalleryStoryCaseActivity galleryActivity;


    // Parameterized Constructor
    public ImageListLoadedCallback(GalleryStoryCaseActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onFilesReady(ArrayList<File> storiesFiles) {
        ArrayList<File> images2 = new ArrayList<>();
        for (int i = 0; i < storiesFiles.size(); i++) {
            File path = storiesFiles.get(i);
            // The extension check ignores case, so .jpg, .JPG and .jpeg files are kept.
            String lowerPath = path.getAbsolutePath().toLowerCase(Locale.ROOT);
            if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg"))
                images2.add(path);
        }
        GalleryStoryCaseActivity.setCounter(galleryActivity, 0);
        for (int i = 0; i < images2.size(); i++) {
            // The match against the opened image's path ignores case. If several files match, the
            // last one wins; if none match, the counter stays at the first image.
            if (images2.get(i).getAbsolutePath().equalsIgnoreCase(GalleryStoryCaseActivity.getImageUri(galleryActivity))) {
                System.out.println("my click pos here " + i);
                GalleryStoryCaseActivity.setCounter(galleryActivity, i);
            }
        }
        // storyFiles = contains all the .jpg elements present in the loaded folder
        GalleryStoryCaseActivity.setStoryFiles(galleryActivity, images2);
        if (images2.isEmpty()) {
            return;
        }
        System.out.println("here is the total count of showcase " + GalleryStoryCaseActivity.getStoryFiles(galleryActivity).size() + " " + images2.size() + " " + GalleryStoryCaseActivity.getCounter(galleryActivity));
        galleryActivity.image.setVisibility(View.VISIBLE);
        // The image list is not empty here.
        long lastModified = GalleryStoryCaseActivity.getStoryFiles(galleryActivity).get(GalleryStoryCaseActivity.getCounter(galleryActivity)).getAbsoluteFile().lastModified();
        TextView date = galleryActivity.date;
        AppUtils.setFormattedFloat(lastModified, GalleryStoryCaseActivity.dateFormat, date);
        try {
            GalleryStoryCaseActivity.setCurrentBitmap(galleryActivity, BitmapFactory.decodeFile(GalleryStoryCaseActivity.getStoryFiles(galleryActivity).get(GalleryStoryCaseActivity.getCounter(galleryActivity)).getAbsolutePath()));
        } catch (Exception e) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            GalleryStoryCaseActivity.setCurrentBitmap(galleryActivity, BitmapFactory.decodeResource(galleryActivity.getResources(), Integer.parseInt(GalleryStoryCaseActivity.getStoryFiles(galleryActivity).get(GalleryStoryCaseActivity.incrementCounter(galleryActivity)).getAbsolutePath()), options));
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            String outMimeType = options.outMimeType;
        }
        galleryActivity.image.setImageBitmap(GalleryStoryCaseActivity.getCurrentBitmap(galleryActivity));
        // Setting the number of stories that will enter into spv
        galleryActivity.spv.setStoriesCount(1);
        // Duration comes from the activity's story timer. spv.Pg() is called last, after the
        // count, duration and listener are set.
        galleryActivity.spv.setStoryDuration(GalleryStoryCaseActivity.getStoryTimer(galleryActivity).getMediaDuration());
        // Callback to set on StoriesListener
        galleryActivity.spv.setStoriesListener(galleryActivity);
        galleryActivity.spv.startStories();

    }
}
