/*
 * Opens a full-screen view for one dashboard file, chosen by its extension. A .jpg file goes to
 * StoryShowCaseActivity along with its adapter position, and an .mp4 file goes to VideoActivity,
 * followed by a full-screen ad.
 */
package app.story.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AdManager;
import app.util.AppUtils;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;
import com.telnevia.whatsappstatus.video.VideoActivity;

import java.io.File;

public class StoryItemClickListener implements View.OnClickListener {

    public final DashboardStoriesAdapter adapter;
    public final File file;
    public final int position;

    public StoryItemClickListener(DashboardStoriesAdapter adapter, File file,int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        System.out.println("my list postion on clic "+file.getAbsoluteFile().lastModified());
        // The test is case sensitive and checks the absolute path, so a name ending in .JPG, or in
        // any other extension, falls through both branches and the click does nothing.
        if (file.getAbsolutePath().endsWith(".jpg")) {
            Intent intent = new Intent(adapter.mContext, StoryShowCaseActivity.class);
            // The position counts ad placeholders, so with a slot at 1 the second file arrives as
            // 2.
            intent.putExtra("position", position);
            AppUtils.putFileUriExtra(file,intent,"edit_image");
            AppUtils.putFileUriExtra(file,intent, "imageuri");
            System.out.println("DashboardStoriesAdapter.onClick" + Uri.parse(file.getAbsolutePath()).toString());

            adapter.mContext.startActivity(intent);
        } else if (file.getAbsolutePath().endsWith(".mp4")) {
            Intent intent = new Intent(adapter.mContext, VideoActivity.class);
            AppUtils.putFileUriExtra(file,intent, "video");
            // The last-modified time in milliseconds is sent as a string.
            intent.putExtra("timedate", String.valueOf(file.getAbsoluteFile().lastModified()));
            intent.putExtra("calling_activity", "DashboardStoriesAdapter");
            adapter.mContext.startActivity(intent);
            AdManager.getInstance().showFullAds((Activity) adapter.mContext, false);

        }
    }

}
