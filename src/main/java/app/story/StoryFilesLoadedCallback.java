/*
 * Receives the loaded story files, keeps those ending in ".jpg", and stores them in the activity.
 * It then shows the file at the activity's counter with its formatted modification date and
 * decoded bitmap. Last, it sets up the progress view with getLatestFileCount stories, the
 * configured media duration and the activity as listener, and starts it. The whole body sits in
 * one try whose catch ignores every exception, so a failure at any step silently skips all later
 * steps.
 */
package app.story;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.listener2.FileListCallback;
import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;

import java.io.File;
import java.util.ArrayList;

public class StoryFilesLoadedCallback implements FileListCallback {
    public final NotificationStoryActivity activity;

    public StoryFilesLoadedCallback(NotificationStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilesReady(ArrayList<File> storiesFiles) {
        // A throw at the date lookup, for example from an empty list or an out-of-range counter,
        // leaves the image visible but skips the date, the bitmap and the progress setup.
        try {
            // Filter JPGs
            ArrayList<File> files = new ArrayList<>();
            for (File storiesFile : storiesFiles) {
                if (storiesFile.getAbsolutePath().endsWith(".jpg"))
                    files.add(storiesFile);
            }
            NotificationStoryActivity.setStoryFiles(this.activity, files);

            System.out.println("here is the total count of showcase "
                    + NotificationStoryActivity.getStoryFiles(this.activity).size()
                    + " " + files.size()
                    + " " + NotificationStoryActivity.getCounter(this.activity));

            // Show the current image
            this.activity.image.setVisibility(View.VISIBLE);
            long date = NotificationStoryActivity
                    .getStoryFiles(this.activity)
                    .get(NotificationStoryActivity.getCounter(this.activity))
                    .getAbsoluteFile().lastModified();
            this.activity.date.setText(
                    NotificationStoryActivity.dateFormat.format(date)
            );

            // Decode & display
            Bitmap myBitmap = BitmapFactory.decodeFile(
                    NotificationStoryActivity
                            .getStoryFiles(this.activity)
                            .get(NotificationStoryActivity.getCounter(this.activity))
                            .getAbsolutePath()
            );
            this.activity.image.setImageBitmap(myBitmap);

            // Prepare StoriesProgressView
            this.activity.spv.setStoriesCount(
                    NotificationStoryActivity.getLatestFileCount(this.activity)
            );
            this.activity.spv.setStoryDuration(
                    NotificationStoryActivity.getPreferences(this.activity).getMediaDuration()
            );
            this.activity.spv.setStoriesListener(this.activity);
            this.activity.spv.startStories();

        } catch (Exception ignored) { }
    }
}
