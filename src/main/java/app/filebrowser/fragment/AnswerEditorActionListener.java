/*
 * Submits the security answer from the keyboard. A done action, a plain enter (IME_NULL) or the
 * track id runs the fragment's answer check.
 */
package app.filebrowser.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.drasator.shareall.R;

public class AnswerEditorActionListener implements TextView.OnEditorActionListener
{
    public final SecurityAnswerFragment fragment;

    public AnswerEditorActionListener(SecurityAnswerFragment securityAnswerFragment)
    {
        this.fragment = securityAnswerFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        if (actionId == R.id.track || actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            SecurityAnswerFragment.checkAnswerFor(fragment);
            // Returning true consumes the action. Any other action id returns false and gets the
            // default handling.
            return true;
        }

        return false;
    }

}
