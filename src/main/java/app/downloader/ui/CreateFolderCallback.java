/*
 * Receives the name typed into a dialog and creates that folder under the folder view's current
 * directory. On success it reloads the listing, shows a confirmation toast and navigates into the
 * new folder. On failure it shows a failure toast.
 */
package app.downloader.ui;

import android.widget.Toast;

import app.filebrowser.AsyncResult;
import app.filebrowser.ResultCallback;

import com.drasator.shareall.R;

import java.io.File;
import app.filebrowser.fragment.FolderFragment;

public class CreateFolderCallback implements ResultCallback<CharSequence> {

    public final FolderFragment folder;

    public CreateFolderCallback(FolderFragment folder) {
        this.folder = folder;
    }    

    @Override
    public void onResult(AsyncResult<CharSequence> result) {
        try {
            String folderName = result.getResult().toString();
            File newFile = new File(folder.currentDirectory, folderName);
            // mkdirs returns false when the directory already exists or cannot be made. A
            // duplicate name therefore ends up at the "could not be created" toast.
            if (newFile.mkdirs()) {
                folder.loadDirectory();
                Toast.makeText(folder.getActivity(),
                        R.string.folder_created_successfully, Toast.LENGTH_SHORT)
                        .show();
                folder.setCurrentDirectory(newFile);
            } else {
                Toast.makeText(folder.getActivity(), R.string.folder_could_not_be_created,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // Any exception raised while reading the result or creating the folder is printed, and
            // its message is toasted.
            ex.printStackTrace();
            Toast.makeText(folder.getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
