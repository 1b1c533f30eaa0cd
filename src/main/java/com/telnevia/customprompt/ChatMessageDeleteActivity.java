/*
 * A confirmation dialog shared by many screens, which choose its behaviour through the file_type
 * extra. onCreate picks the message text from that value, sets up the banner area and wires the
 * buttons. On confirm, most values are sent back as a local broadcast so that the calling screen
 * performs the deletion. The "preview" and "videoActivity" values instead delete the file named by
 * the username extra here, set RESULT_OK and, for preview, flag ImagePreview to close. Every
 * confirm ends by finishing this activity.
 */
package com.telnevia.customprompt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import analytics.util.AnalyticsHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ads.AdManager;
import app.ads2.AdsHelper;
import app.promo2.AppSettings;

import com.drasator.shareall.R;

import app.listeners.BaseAlertActivity;

import java.io.File;

public class ChatMessageDeleteActivity extends BaseAlertActivity {
    public int count;
    /**
     * For the preview and videoActivity cases, username carries a file path.
     */
    public String fileType, username;

    public File path;
    /**
     * Holds the path that the confirm handler deletes, copied from username.
     */
    public String targetPath;

    public TextView chatItemDelete;

    public LinearLayout ads_banner;

    public RelativeLayout yesDelete;

    public RelativeLayout removeAds;

    public RelativeLayout cancel;

    public Unbinder unbinder;

    /**
     * Receivers registered through LocalBroadcastManager for the action "custom-event-name" get
     * the value in the listenerEvent extra. The broadcast stays inside this app's process.
     */
    public final void sendListenerEvent(Context context, String value) {
        Intent fireListener = new Intent("custom-event-name");
        fireListener.putExtra("listenerEvent", value);
        LocalBroadcastManager.getInstance(context).sendBroadcast(fireListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        unbinder = ButterKnife.bind(this);

        fileType = getIntent().getStringExtra("file_type");

        // fileType must not be null, because a switch on a null String throws
        // NullPointerException. Matching is case-sensitive, so "videoactivity" and "videoActivity"
        // are separate cases. A value with no matching case leaves the layout's own text in place.
        switch (fileType) {
            case "mediafragment":
                count = getIntent().getIntExtra("count", 0);
                // The count is passed as a format argument, so count 4 fills the string's
                // placeholder with 4.
                chatItemDelete.setText(getResources().getString(R.string.delete_selected_files, count));
                break;
            case "conversation_page":
                count = getIntent().getIntExtra("count", 0);
                chatItemDelete.setText(getResources().getString(R.string.delete_selected_chats, count));
                break;
            case "clean_video_preview":
            case "videoactivity":
                chatItemDelete.setText(getResources().getString(R.string.video_delete_msg));
                break;
            case "clean_image_preview":
                // There is no break here, so this case also runs the gallerystorycase line, which
                // sets the same text and then breaks.
                chatItemDelete.setText(getResources().getString(R.string.photo_delete_msg));
            case "gallerystorycase":
                chatItemDelete.setText(getResources().getString(R.string.photo_delete_msg));
                break;
            case "cleaner_whatsapp":
                chatItemDelete.setText(getResources().getString(R.string.permanently_delete));
                break;
            case "videoActivity":
                // Only stored here; the confirm handler later reads it as the path to delete.
                username = getIntent().getStringExtra("username");
                chatItemDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + getResources().getString(R.string.permanently));
                break;
            case "clean_display_single":
                count = getIntent().getIntExtra("count", 0);
                chatItemDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + count + " " + getResources().getString(R.string.selected_item));
                break;
            case "preview":
                username = getIntent().getStringExtra("username");
                chatItemDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + getResources().getString(R.string.permanently));
                break;
            case "clean_display_grid":
                count = getIntent().getIntExtra("count", 0);
                chatItemDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + count + " " + getResources().getString(R.string.selected_item));
                break;
            case "conversation":
                count = getIntent().getIntExtra("count", 0);
                chatItemDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + count + " " + getResources().getString(R.string.selected_item));
                break;
        }

        if (!AppSettings.isAnySubscribed(this)) {
            // Without a subscription, the banner shows only when AdsHelper allows it and is hidden
            // otherwise. Subscribers also lose the remove-ads button.
            if (AdsHelper.canShowAds(this)) {
                ads_banner.addView(AdManager.getInstance().getBannerView(this));
            } else {
                ads_banner.setVisibility(View.GONE);
            }
        } else {
            ads_banner.setVisibility(View.GONE);
            removeAds.setVisibility(View.GONE);
        }


        // Runs on confirm, and the outcome depends on the fileType that onCreate read.
        yesDelete.setOnClickListener(view -> {
            switch (fileType) {
                case "videoactivity":
                    sendListenerEvent(this, "videoactivity");
                    break;
                case "videoActivity":
                    // The store entry is removed before the file itself. new File throws
                    // NullPointerException if the username extra was absent.
                    targetPath = username;
                    path = new File(targetPath);
                    AnalyticsHelper.deleteFromStore(getContentResolver(), path);
                    if (path != null) {
                        path.delete();
                        // The result reaches a caller only if that caller used
                        // startActivityForResult.
                        setResult(RESULT_OK);                    }
                    break;
                case "mediafragment":
                    sendListenerEvent(this, "mediafragment");
                    break;
                case "conversation_page":
                    sendListenerEvent(this, "conversation_page");
                    break;
                case "clean_video_preview":
                    sendListenerEvent(this, "clean_video_preview");
                    break;
                case "clean_image_preview":
                    sendListenerEvent(this, "clean_image_preview");
                    break;
                case "preview":
                    targetPath = username;
                    path = new File(targetPath);
                    AnalyticsHelper.deleteFromStore(getContentResolver(), new File(targetPath));
                    path.delete();
                    setResult(RESULT_OK);
                    // ImagePreview checks this static flag in onResume and closes itself once this
                    // dialog finishes, so the user returns past the deleted image.
                    ImagePreview.shouldFinish = true;

                    break;
                case "gallerystorycase":
                    sendListenerEvent(this, "gallerystorycase");
                    break;
                case "conversation":
                    sendListenerEvent(this, "conversation");
                    break;
                case "clean_display_single":
                    sendListenerEvent(this, "clean_display_single");
                    break;
                case "cleaner_whatsapp":
                    sendListenerEvent(this, "cleaner_whatsapp");
                    break;
                case "clean_display_grid":
                    sendListenerEvent(this, "clean_display_grid");
                    break;
            }
            // Every branch closes the dialog, and so does a fileType that matches no case.
            finish();
        });

        cancel.setOnClickListener(view -> finish());

        removeAds.setOnClickListener(v -> {
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_message_delete;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
