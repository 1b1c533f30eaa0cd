/*
 * Takes the new name for a file and renames the file inside its own parent folder through
 * FileUtils. On success the folder fragment reloads its listing and shows a toast, and on failure
 * the toast names the target.
 */
package app.downloader.ui;

import android.widget.Toast;

import com.drasator.shareall.R;

import app.filebrowser.AsyncResult;
import app.filebrowser.ResultCallback;
import app.filebrowser.util.FileUtils;

import java.io.File;
import app.filebrowser.fragment.FolderFragment;

public class RenameListener implements ResultCallback<CharSequence> {
    public final FolderFragment owner;
    /**
     * The file to rename, fixed when the listener is created.
     */
    public final File sourceFile;

    public RenameListener(final FolderFragment fragment, File sourceFile) {
        this.owner = fragment;
        this.sourceFile = sourceFile;
    }

    @Override
    public void onResult(AsyncResult<CharSequence> result) {
        try {
            String targetName = result.getResult().toString();
            // The target always sits in the source's parent folder, so a name containing
            // separators points into a subfolder of that parent.
            File targetFile = new File(sourceFile.getParentFile(), targetName);

            if (FileUtils.renameFile(owner.getActivity(), sourceFile, targetFile)) {
                owner.loadDirectory();
                Toast.makeText(owner.getActivity(), R.string.file_renamed, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(owner.getActivity(), owner.getActivity().getString(R.string.file_could_not_be_renamed_to_s, targetName), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any exception, for example from a null result, is printed and its message is shown
            // as a toast.
            e.printStackTrace();
            Toast.makeText(owner.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
