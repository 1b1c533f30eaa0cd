/*
 * Makes the back key in the answer field close the recovery screen, which pops the back stack and
 * hides the keyboard. It then consumes the key, and other keys pass through.
 */
package app.filebrowser.fragment;

import android.view.KeyEvent;
import android.view.View;

public class AnswerKeyListener implements View.OnKeyListener
{
    public final SecurityAnswerFragment fragment;

    public AnswerKeyListener(SecurityAnswerFragment securityAnswerFragment)
    {
        this.fragment = securityAnswerFragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            SecurityAnswerFragment.closeScreenFor(fragment);
            return true;
        }

        return false;
    }
}
