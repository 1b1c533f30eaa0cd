package app.downloader.ui;

import android.widget.Toast;

import com.drasator.shareall.R;

import app.filebrowser.AsyncResult;
import app.downloader.files.async.ResultCallback;

import java.io.File;

/**
 * Callback for the folder-name prompt. It creates the folder inside owner.currentDir, refreshes
 * the list and then opens the new folder.
 */
public class CreateFolderListener implements ResultCallback<CharSequence> {
    public final ExplorerFragment owner;

    public CreateFolderListener(
            final ExplorerFragment fragment) {

        this.owner = fragment;
    }

    @Override
    public void onResult(AsyncResult<CharSequence> result) {
        try {
            String name = result.getResult().toString();
            File newDir = new File(owner.currentDir, name);

            // mkdirs returns false when the directory already exists, so reusing an existing name
            // reports failure.
            if (newDir.mkdirs()) {
                owner.refreshList();
                Toast.makeText(owner.getActivity(), R.string.folder_created_successfully, Toast.LENGTH_SHORT).show();
                owner.navigateTo(newDir);
            } else {
                Toast.makeText(owner.getActivity(), R.string.folder_could_not_be_created, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any exception, including one from a null result, is shown to the user as a toast
            // with its message.
            e.printStackTrace();
            Toast.makeText(owner.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
