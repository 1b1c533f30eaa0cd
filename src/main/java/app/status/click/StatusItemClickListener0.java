/*
 * Click handler for the first status tile (index 0) of the fragment's file list. The item is
 * routed by file name: an .mp4 opens VideoActivity, and anything else opens StoryShowCaseActivity.
 * The file travels as an extra set by AppUtils.putFileUriExtra, along with its modified time.
 */
package app.status.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;
import com.telnevia.whatsappstatus.v2.fragment.StoryFragmentV2;
import com.telnevia.whatsappstatus.video.VideoActivity;

import app.util.AppUtils;

public class StatusItemClickListener0 implements View.OnClickListener {
    public final StoryFragmentV2 fragment;
    public StatusItemClickListener0(StoryFragmentV2 fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        System.out.println("my log on click 1");
        // Expects getAllFiles(fragment) to hold at least one entry. String.endsWith is
        // case-sensitive, so a name ending in .MP4 takes the image branch.
        if (StoryFragmentV2.getAllFiles(fragment).get(0).getAbsolutePath().endsWith(".mp4")) {
            Intent intent = new Intent(fragment.getActivity(), VideoActivity.class);
            AppUtils.putFileUriExtra(StoryFragmentV2.getAllFiles(fragment).get(0),intent, "video");
            // lastModified milliseconds are sent as a decimal string, so 1234 becomes "1234".
            // File.lastModified yields 0 for a missing file.
            intent.putExtra("timedate", String.valueOf(StoryFragmentV2.getAllFiles(fragment).get(0).getAbsoluteFile().lastModified()
            ));
            fragment.startActivity(intent, null);
        }
        else {
            // The same timestamp goes to the showcase as a float under videodate_time.
            float timedate = StoryFragmentV2.getAllFiles(fragment).get(0).getAbsoluteFile().lastModified();
            Intent intent = new Intent(fragment.getActivity(), StoryShowCaseActivity.class);
            AppUtils.putFileUriExtra(StoryFragmentV2.getAllFiles(fragment).get(0),intent, "imageuri");
            // imageuri_new holds the plain absolute path run through Uri.parse, not a content or
            // file URI.
            intent.putExtra("imageuri_new", Uri.parse(StoryFragmentV2.getAllFiles(fragment).get(0).getAbsolutePath()).toString());
            intent.putExtra("videodate_time", timedate);
            fragment.startActivity(intent, null);
        }
    }
}
