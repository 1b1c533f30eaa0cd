/*
 * Butter Knife click binding. Its base class suppresses rapid repeat clicks, and doClick forwards
 * the click to the file information activity's setBack.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.FileInformationActivity;
import com.telnevia.activity.FileInformationActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class FileInfoBackListener extends DebouncingOnClickListener {

    public final FileInformationActivity activity;

    /**
     * Only the activity is kept, and the binding argument is not stored.
     */
    public FileInfoBackListener(FileInformationActivity_ViewBinding fileInformationActivity_ViewBinding, FileInformationActivity fileInformationActivity) {
        this.activity = fileInformationActivity;
    }

    @Override
    public void doClick(View view) {
        activity.setBack();
    }
}
