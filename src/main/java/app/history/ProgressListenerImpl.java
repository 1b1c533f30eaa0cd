/*
 * Progress callback that passes each progress value, together with the fragment it was built for,
 * to ReceiverShareFragment.openReceivedFile.
 */
package app.history;

import app.share.listener.ProgressListener;

public class ProgressListenerImpl implements ProgressListener {

    public final ReceiverShareFragment fragment;


    public ProgressListenerImpl(ReceiverShareFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onProgress(int progress) {
        ReceiverShareFragment.openReceivedFile(fragment, progress);
    }
}
