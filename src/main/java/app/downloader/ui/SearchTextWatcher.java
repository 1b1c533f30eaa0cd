package app.downloader.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard once the paste field becomes empty. Any other edit does nothing.
 */
public class SearchTextWatcher implements TextWatcher {
    public final DownloadProgressFragment owner;

    public SearchTextWatcher(final DownloadProgressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This reads the paste field itself rather than s. The check uses the field's full text,
        // whichever view the watcher is attached to.
        if (DownloadProgressFragment.getPasteField(owner).getText().toString().length() == 0) {
            InputMethodManager imm = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = owner.getActivity().getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(owner.getContext());
            }
            // The flags value 0 requests an unconditional hide.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

}
