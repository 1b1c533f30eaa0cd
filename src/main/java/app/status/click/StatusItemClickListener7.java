/*
 * Click handler for the status tile at index 7 of the fragment's file list. It starts
 * VideoActivity for a file ending in .mp4, and StoryShowCaseActivity for anything else. The file
 * is handed over as an extra written by AppUtils.putFileUriExtra.
 */
package app.status.click;

import android.content.Intent;
import android.view.View;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;
import com.telnevia.whatsappstatus.v2.fragment.StoryFragmentV2;
import com.telnevia.whatsappstatus.video.VideoActivity;

import app.util.AppUtils;

public class StatusItemClickListener7 implements View.OnClickListener {
    public final StoryFragmentV2 fragment;
    public StatusItemClickListener7(StoryFragmentV2 fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        System.out.println("my log on click 6");
        // getAllFiles(fragment) must contain at least eight files. Only an exact lowercase .mp4
        // ending counts as video.
        if (StoryFragmentV2.getAllFiles(fragment).get(7).getAbsolutePath().endsWith(".mp4")) {
            Intent intent = new Intent(fragment.getActivity(), VideoActivity.class);
            AppUtils.putFileUriExtra(StoryFragmentV2.getAllFiles(fragment).get(7),intent, "video");
            intent.putExtra("timedate", String.valueOf(StoryFragmentV2.getAllFiles(fragment).get(7).getAbsoluteFile().lastModified()
            ));
            fragment.startActivity(intent, null);
        }
        else {
            // Both image keys are set from the same file, and no lastModified value is passed on
            // this branch.
            Intent intent = new Intent(fragment.getActivity(), StoryShowCaseActivity.class);
            AppUtils.putFileUriExtra(StoryFragmentV2.getAllFiles(fragment).get(7),intent, "imageuri_new");
            AppUtils.putFileUriExtra(StoryFragmentV2.getAllFiles(fragment).get(7),intent, "imageuri");
            fragment.startActivity(intent, null);
        }
    }
}
