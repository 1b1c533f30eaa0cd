/*
 * Takes the name entered for a new folder and creates that folder inside the folder fragment's
 * current directory. If creation works, it reloads the listing, shows a success toast and moves
 * into the new folder; if not, it shows a failure toast.
 */
package app.downloader.ui;

import android.widget.Toast;

import com.drasator.shareall.R;

import app.filebrowser.AsyncResult;
import app.filebrowser.ResultCallback;

import java.io.File;
import app.filebrowser.fragment.FolderFragment;

public class CreateFolderListener implements ResultCallback<CharSequence> {
    public final FolderFragment owner;

    public CreateFolderListener(
            final FolderFragment fragment) {

        this.owner = fragment;
    }

    @Override
    public void onResult(AsyncResult<CharSequence> result) {
        try {
            String name = result.getResult().toString();
            File newDir = new File(owner.currentDirectory, name);

            // mkdirs also creates any missing parent folders and returns false when the folder
            // already exists, so a duplicate name gets the failure toast.
            if (newDir.mkdirs()) {
                owner.loadDirectory();
                Toast.makeText(owner.getActivity(), R.string.folder_created_successfully, Toast.LENGTH_SHORT).show();
                owner.setCurrentDirectory(newDir);
            } else {
                Toast.makeText(owner.getActivity(), R.string.folder_could_not_be_created, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any exception, for example from a null result, is printed and its message is shown
            // as a toast.
            e.printStackTrace();
            Toast.makeText(owner.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
