package app.listeners;

import android.view.View;

import com.telnevia.activity.FileInformationActivity;
import com.telnevia.activity.FileInformationActivity_ViewBinding;

import ext.binding.ViewClickListener;

/**
 * Click handler created by the view binding. Only the activity is kept, and every click goes to
 * setBack.
 */
public class FileInfoBackListener extends ViewClickListener {

    public final FileInformationActivity activity;

    public FileInfoBackListener(FileInformationActivity_ViewBinding fileInformationActivity_ViewBinding, FileInformationActivity fileInformationActivity) {
        this.activity = fileInformationActivity;
    }

    @Override
    public void onViewClick(View view) {
        activity.setBack();
    }
}
