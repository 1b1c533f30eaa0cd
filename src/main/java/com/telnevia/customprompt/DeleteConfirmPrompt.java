/*
 * A confirmation dialog for deleting one file, whose path arrives in the file_path extra. It
 * reuses the attachment prompt layout and view ids and creates a PreferenceEditorHolder. It then
 * passes itself to three listener objects, which can read the path and the holder through the
 * static accessors.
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

import com.drasator.shareall.R;

import app.listeners.BaseAlertActivity;
import app.downloader.misc.PreferenceEditorHolder;
import app.prompt.DeleteConfirmCancelListener;
import app.prompt.DeleteConfirmCloseListener;
import app.prompt.SavedStatusDeleteListener;

public class DeleteConfirmPrompt extends BaseAlertActivity {
    public String filePath;
    public PreferenceEditorHolder helper;

    public TextView attachmentDelete;

    public LinearLayout ads_banner;

    public RelativeLayout yesDelete;

    public RelativeLayout removeAds;

    public RelativeLayout cancel;

    public Unbinder unbinder;

    // Static accessors used by the click listeners
    public static String getFilePath(DeleteConfirmPrompt prompt) {
        return prompt.filePath;
    }

    public static PreferenceEditorHolder getHelper(DeleteConfirmPrompt prompt) {
        return prompt.helper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        unbinder = ButterKnife.bind(this);

        // Created before the listeners are attached, so getHelper returns non-null once onCreate
        // has run.
        helper = new PreferenceEditorHolder(this);

        // Null when the extra is missing; listeners read it through getFilePath.
        filePath = getIntent().getStringExtra("file_path");


        // Unlike AttachmentDeletePrompt, this message has no count, and the literal "the " is
        // joined directly after the message string with no space before it.
        attachmentDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + "the " + getResources().getString(R.string.selected_item));
        if (!AppSettings.isAnySubscribed(this)) {
            addNativeAd(ads_banner);
        } else {
            ads_banner.setVisibility(View.GONE);
            removeAds.setVisibility(View.GONE);
        }


        yesDelete.setOnClickListener(new SavedStatusDeleteListener(this));
        cancel.setOnClickListener(new DeleteConfirmCancelListener(this));
        removeAds.setOnClickListener(new DeleteConfirmCloseListener(this));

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

    public void showToast3(String message) {
        // Prefixing "" turns a null message into the text "null" instead of throwing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
