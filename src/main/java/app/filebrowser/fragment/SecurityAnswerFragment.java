/*
 * Recovers a forgotten password through a security question. It shows the stored question and
 * checks the typed answer against the stored answer. On a match it opens ChangePasswordActivity
 * and finishes the host. The answer can be submitted from the keyboard, the toolbar's done item or
 * the menu. Back and the up arrow pop the fragment and hide the keyboard. The static bridges let
 * the key and editor listener classes trigger these actions.
 */
package app.filebrowser.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.app.share.util.Prefs;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.ChangePasswordActivity;

public class SecurityAnswerFragment extends Fragment
{
    /**
     * Set in onViewCreated; closeScreen and checkAnswer rely on it being set.
     */
    public EditText answer;
    public TextView question;

    /**
     * Static bridges used by AnswerEditorActionListener and AnswerKeyListener.
     */
    public static void checkAnswerFor(SecurityAnswerFragment fragment) {
        fragment.checkAnswer();
    }

    public static void closeScreenFor(SecurityAnswerFragment fragment) {
        fragment.closeScreen();
    }

    /**
     * Pops this fragment off the back stack, then hides the keyboard using the answer field's
     * window token.
     */
    public final void closeScreen() {
        getActivity().getSupportFragmentManager().popBackStack();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(answer.getWindowToken(), 0);
    }

    /**
     * The checks run in order, and the first failure sets an error on the field and stops. The
     * order is empty, then shorter than 4 characters, then not equal to the stored answer.
     */
    public final void checkAnswer()
    {
        String ans = answer.getText().toString();
        if (TextUtils.isEmpty(ans))
        {
            answer.setError(getResources().getString(R.string.enter_password_answer));
            return;
        }
        // The length check runs before the stored answer is read. So "abc" gets the minimum-length
        // error even if it matches exactly.
        if (ans.length() < 4)
        {
            answer.setError(getResources().getString(R.string.answer_minimum_characters));
            return;
        }
        String savedAns = Prefs.getStringPref(getContext(), "PREF_SECURITY_ANSWER", "");
        // equals is case-sensitive and exact, so "Rex" and "rex" differ.
        if (!ans.equals(savedAns))
        {
            answer.setError(getResources().getString(R.string.wrong_answer));
            return;
        }
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(answer.getWindowToken(), 0);
        // if correct answer
        // goto change password screen

        Intent i = new Intent(getContext(), ChangePasswordActivity.class);
        startActivity(i, null);
        // Finishing the host means back from the change-password screen does not return here.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        menuInflater.inflate(R.menu.cml_change_password, menu);
        // Reuses the change-password menu but relabels its next item as done.
        menu.findItem(R.id.menu_next).setTitle(getResources().getString(R.string.done));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        return layoutInflater.inflate(R.layout.fragment_password_recovery, viewGroup, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {

            case android.R.id.home:
                closeScreen();
                return true;
            // Runs the check, then falls through to return false, so this selection is reported as
            // not consumed.
            case R.id.menu_next:
                checkAnswer();
                break;
        }

        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The host must be an AppCompatActivity. The up arrow enabled here arrives as
        // android.R.id.home and closes the screen.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        answer = (EditText) view.findViewById(R.id.etv_pin_ans);
        question = (TextView) view.findViewById(R.id.tv_msg_ans);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Shows the stored security question as the prompt.
        sb.append(Prefs.getStringPref(getContext(), "PREF_SECURITY_QUESTION", ""));
        question.setText(sb.toString());

        answer.setOnEditorActionListener(new AnswerEditorActionListener(this));

        // Lets the field take focus in touch mode so it receives key events such as back.
        answer.setFocusableInTouchMode(true);
        answer.setOnKeyListener(new AnswerKeyListener(this));

    }

}
