package app.story;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.listener2.FileListCallback;
import com.telnevia.whatsappstatus.activity.StoryActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Stores all loaded files unfiltered and starts spv with one bar per file. It then shows the file
 * at getCount.
 */
public class StoryActivityFilesCallback implements FileListCallback {
    public final StoryActivity activity;

    public StoryActivityFilesCallback(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilesReady(ArrayList<File> storiesFiles) {
        // Set files and start story animation
        StoryActivity.setStoryFiles(activity, storiesFiles);
        activity.spv.setStoriesCount(storiesFiles.size());
        activity.spv.setStoryDuration(StoryActivity.getPreferences(activity).getMediaDuration());
        activity.spv.setStoriesListener(activity);
        // spv starts before the image is decoded. An empty list or an out-of-range getCount leaves
        // spv unstarted and shows no image.
        int count = StoryActivity.getCount(activity);
        if (count < 0 || count >= storiesFiles.size()) {
            return;
        }
        activity.spv.startStories();

        // Display the current image
        Bitmap myBitmap = BitmapFactory.decodeFile(
                storiesFiles.get(count).getAbsolutePath()
        );
        activity.image.setImageBitmap(myBitmap);
    }
}
