/*
 * Pauses the video, wraps the activity's video location in a content URI from the app's
 * FileProvider, and passes that URI to the activity's share helper.
 */
package app.listeners;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.telnevia.activity.SocialMediaVideoActivity;

import java.io.File;

public class ShareVideoClickListener implements View.OnClickListener {

    public final SocialMediaVideoActivity activity;

    public ShareVideoClickListener(SocialMediaVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.videoLayout.pause();
        Context ctx = activity.getApplicationContext();
        Uri videoUri = FileProvider.getUriForFile(
                ctx,
                "com.drasator.shareall.provider",
                new File(activity.videoUri.toString())
        );
        SocialMediaVideoActivity.shareApp(activity, videoUri);
    }
}
