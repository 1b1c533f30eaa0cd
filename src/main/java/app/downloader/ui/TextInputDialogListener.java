/*
 * Dialog button listener that wraps the input field's current text in an AsyncResult and passes it
 * to the callback. CreateFolderCallback is one such callback.
 */
package app.downloader.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import app.filebrowser.AsyncResult;
import app.filebrowser.ResultCallback;
import app.filebrowser.fragment.FolderFragment;

public class TextInputDialogListener implements DialogInterface.OnClickListener {

    public final ResultCallback callback;
    public final EditText textInput;

    public TextInputDialogListener(FolderFragment fragment, ResultCallback callback,
            EditText textInput) {
        this.callback = callback;
        this.textInput = textInput;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This runs for whichever button the listener is attached to, whatever which is. getText
        // hands over the field's Editable, and CreateFolderCallback reads it with toString.
        callback.onResult(new AsyncResult<CharSequence>(textInput.getText()));
    }
}
