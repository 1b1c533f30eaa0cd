/*
 * Shows a non-null message as a toast through the host BaseAlertActivity; any failure, such as a
 * host of another type, is silently ignored.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import app.listeners.BaseAlertActivity;

public class FragmentActivityNotifier extends Fragment {

    public void notifyActivity(String message) {
        if (message != null)
            try {
                ((BaseAlertActivity) getActivity()).showToast(message);
            } catch (Exception e) {
            }
    }
}
