/*
 * Shows a confirmation dialog for deleting selected media, reading a count, the source screen name
 * and the selected names from the launching intent. onCreate binds the views, fills the message
 * and the ad area, and hands the three buttons to listener objects that receive this activity.
 * Those listeners can reach back through the static accessors to read className and to run
 * deleteSelectedMedia or deleteSavedStatuses. Each of those two methods works on the list that
 * onCreate filled for that className.
 */
package com.telnevia.customprompt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.promo2.AppSettings;

import app.listeners.BaseAlertActivity;
import app.downloader.MediaFiles;
import app.prompt.AttachmentCancelListener;
import app.prompt.AttachmentCloseListener;
import app.prompt.AttachmentDeleteConfirmListener;

import com.telnevia.fragment.DownloadFragment;
import com.telnevia.pojo.MediaData;
import com.drasator.shareall.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttachmentDeletePrompt extends BaseAlertActivity {
    /**
     * Only feeds the message text, and defaults to 0 when the "count" extra is missing.
     */
    public int count = 0;
    public String className;
    public ArrayList<String> selectedMediaNames;
    public List<MediaData> mediaList;
    public List<com.telnevia.whatsappstatus.helper.MediaData> savedStatusList;

    public TextView attachmentDelete;

    public LinearLayout ads_banner;

    public RelativeLayout yesDelete;

    public RelativeLayout removeAds;

    public RelativeLayout cancel;

    /**
     * Kept so onDestroy can clear the bound view fields.
     */
    public Unbinder unbinder;

    // Static accessors used by the click listeners
    public static String getClassName(AttachmentDeletePrompt prompt) {
        return prompt.className;
    }

    public static void deleteSelectedMedia(AttachmentDeletePrompt prompt) {
        prompt.deleteSelectedMedia();
    }

    public static void deleteSavedStatuses(AttachmentDeletePrompt prompt) {
        prompt.deleteSavedStatuses();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any view field is touched, because ButterKnife fills the five view
        // fields here through AttachmentDeletePrompt_ViewBinding.
        unbinder = ButterKnife.bind(this);

        count = getIntent().getIntExtra("count", 0);
        className = getIntent().getStringExtra("classname");
        selectedMediaNames = getIntent().getStringArrayListExtra("mSelectedMedia");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // className must be present whenever extras exist, or equalsIgnoreCase throws
            // NullPointerException. "MediaFragment", in any letter case, fills mediaList and any
            // other name fills savedStatusList, so only one of the two lists is set for a given
            // launch.
            if (className.equalsIgnoreCase("MediaFragment")) {
                mediaList = (List<MediaData>) bundle.getSerializable("mediaDat_list");
            } else {
                savedStatusList = (List<com.telnevia.whatsappstatus.helper.MediaData>) bundle.getSerializable("mediaDat_list");
            }

        }


        // For example, count 3 gives the delete message, then " 3 ", then the selected-item
        // string.
        attachmentDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " "+ count +" " + getResources().getString(R.string.selected_item));
        // Subscribers see neither the native ad nor the remove-ads button.
        if (!AppSettings.isAnySubscribed(this)) {
            addNativeAd(ads_banner);
        } else {
            ads_banner.setVisibility(View.GONE);
            removeAds.setVisibility(View.GONE);
        }


        yesDelete.setOnClickListener(new AttachmentDeleteConfirmListener(this));
        cancel.setOnClickListener(new AttachmentCancelListener(this));
        removeAds.setOnClickListener(new AttachmentCloseListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attachment_delete_prompt;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    public void showToast2(String message) {
        // Prefixing "" turns a null message into the text "null" instead of throwing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    public final void deleteSelectedMedia() {

        // Iterates a copy, because calling mediaList.remove inside a loop over mediaList itself
        // would throw ConcurrentModificationException. mediaList and selectedMediaNames must both
        // be non-null, which means the activity was launched with className MediaFragment and the
        // mSelectedMedia extra.
        List<MediaData> tempMediaList = new ArrayList<>(mediaList);
        for (MediaData mediaData : tempMediaList) {
            // Entries match by mName. Each match has its mediaUrl path removed from disk and is
            // dropped from mediaList, so with two of five entries selected, three remain.
            if (selectedMediaNames.contains(mediaData.mName)) {
                File deletedFileNameWithPath = new File(mediaData.mediaUrl);
                MediaFiles.deleteRecursively(deletedFileNameWithPath);
                mediaList.remove(mediaData);
            }
        }
        // A static flag that tells DownloadFragment to reload its list.
        DownloadFragment.needsReload = true;

    }


    public final void deleteSavedStatuses() {

        try {
            // Deletes the file at every entry's path in savedStatusList and ignores the boolean
            // that File.delete returns. Any exception, such as one from a null list, ends the loop
            // and is printed to standard output.
            for (int i = 0; i < savedStatusList.size(); i++) {
                File file = new File(savedStatusList.get(i).path);
                file.delete();
            }
        } catch (Exception e) {
            System.out.println("AttachmentDeletePrompt.deleteItemForSavedStatus Exception : " + e);
        }

    }
}
