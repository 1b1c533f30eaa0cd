/*
 * A click handler that deletes the file at the DeleteConfirmPrompt's path and records the deletion
 * in preferences. It then shows a toast, starts an ad load and finishes the prompt.
 */
package app.prompt;

import android.view.View;

import com.telnevia.customprompt.DeleteConfirmPrompt;

import app.downloader.misc.PreferenceEditorHolder;
import app.util.AppUtils;

import java.io.File;

public class SavedStatusDeleteListener implements View.OnClickListener {
    public final DeleteConfirmPrompt prompt;

    public SavedStatusDeleteListener(DeleteConfirmPrompt deleteConfirmPrompt) {
        this.prompt = deleteConfirmPrompt;
    }

    @Override
    public void onClick(View view) {
        try {
            new File(DeleteConfirmPrompt.getFilePath(prompt)).delete();
            PreferenceEditorHolder pe = DeleteConfirmPrompt.getHelper(prompt);
            // Sets set_delete_file to true and commits it synchronously, so the flag is stored
            // before the prompt closes.
            pe.editor.putBoolean("set_delete_file", true);
            pe.editor.commit();
            prompt.showToast3("Deleted");
            prompt.loadAd();
            prompt.finish();
        } catch (Exception e) {
            AppUtils.printConcat("AttachmentDeletePrompt.deleteItemForSavedStatus Exception : ", e, System.out);
        }
    }
}
