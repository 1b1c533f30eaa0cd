/*
 * Receives the loaded story files, keeps only the paths ending in ".jpg", selects the index whose
 * path matches the activity's target path, and stores the filtered list in the activity. It then
 * shows the image at the activity's counter along with its modification date. Last, it starts the
 * progress view as a single story lasting the configured media duration. The activity is
 * registered as the progress listener.
 */
package app.story;

import android.graphics.BitmapFactory;
import android.view.View;

import app.listener2.FileListCallback;
import app.util.AppUtils;
import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

import java.io.File;
import java.util.ArrayList;

public class ShowCaseFilesLoadedCallback implements FileListCallback {
    public final StoryShowCaseActivity activity;

    public ShowCaseFilesLoadedCallback(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilesReady(ArrayList<File> storiesFiles) {
        ArrayList<File> files = new ArrayList<>();
        for (File storiesFile : storiesFiles) {
            // The suffix match is case-sensitive, so ".JPG" files are dropped, while the path
            // comparison below ignores case.
            if (storiesFile.getAbsolutePath().endsWith(".jpg"))
                files.add(storiesFile);
        }

        // Find the requested image path and select its index
        for (int i = 0; i < files.size(); i++) {
            // The loop has no break, so if several paths match, the last match wins. With no
            // match, the current index is left unchanged.
            if (files.get(i).getAbsolutePath().equalsIgnoreCase(StoryShowCaseActivity.getTargetPath(activity))) {
                System.out.println("my click pos here " + i);
                StoryShowCaseActivity.setCurrentIndex(activity, i);
            }
        }

        StoryShowCaseActivity.setStoryFiles(activity, files);

        System.out.println("here is the total count of showcase " + StoryShowCaseActivity.getStoryFiles(activity).size()
                + " " + files.size() + " " + StoryShowCaseActivity.getCounter(activity));
        activity.image.setVisibility(View.VISIBLE);

        // The counter is read from getCounter, not from the loop index. An empty list or an
        // out-of-range counter throws here, before the bitmap step.
        long date = StoryShowCaseActivity.getStoryFiles(activity)
                .get(StoryShowCaseActivity.getCounter(activity))
                .getAbsoluteFile()
                .lastModified();
        AppUtils.setFormattedFloat(date, StoryShowCaseActivity.dateFormat, activity.date);

        try {
            // If an exception is thrown here, setCurrentBitmap is skipped, and whatever bitmap was
            // stored before gets displayed.
            StoryShowCaseActivity.setCurrentBitmap(activity, BitmapFactory.decodeFile(
                    StoryShowCaseActivity.getStoryFiles(activity)
                            .get(StoryShowCaseActivity.getCounter(activity))
                            .getAbsolutePath()));
        } catch (Exception ignored) {
        }
        activity.image.setImageBitmap(StoryShowCaseActivity.getCurrentBitmap(activity));

        // Prepare stories and start animating
        activity.spv.setStoriesCount(1);
        activity.spv.setStoryDuration(
                StoryShowCaseActivity.getPreferences(activity).getMediaDuration());
        activity.spv.setStoriesListener(activity);
        activity.spv.startStories();
    }

}
