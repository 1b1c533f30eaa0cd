/*
 * Positive action of the per-group delete dialog. It deletes the group's chosen files through the
 * adapter, refreshes the list and the summary, and finishes the activity. It then schedules the
 * cleaned notification.
 */
package app.duplicate;

import android.content.DialogInterface;
import android.os.Handler;

import com.drasator.shareall.imagefinder.DuplicateImageActivity;

public class ConfirmSectionDeleteListener implements DialogInterface.OnClickListener {
    public final int count;
    public final SectionDeleteClickListener clickListener;

    public ConfirmSectionDeleteListener(SectionDeleteClickListener sectionDeleteClickListener, int count) {
        clickListener = sectionDeleteClickListener;
        this.count = count;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        clickListener.adapter.deleteSection(clickListener.section);
        clickListener.adapter.notifyDataSetChanged();
        ((DuplicateImageActivity) clickListener.adapter.context).updateSummary();
        ((DuplicateImageActivity) clickListener.adapter.context).finish();

        // Handler() binds to the calling thread's looper, here the dialog's UI thread. The
        // notification runs 450 ms after finish() is requested and reuses this listener's count.
        new Handler().postDelayed(new CleanedToastTask(this), 450L);
    }
}
