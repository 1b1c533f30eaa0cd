/*
 * Fills and clears the recyclerView and tv_no_status fields of ViewAllStories. The constructor
 * looks both views up in the source view, and unbind sets them to null and drops the target.
 */
package com.telnevia.whatsappstatus.activity.splash;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.shareall.R;


public class ViewAllStories_ViewBinding implements Unbinder {
    public ViewAllStories target;

    public ViewAllStories_ViewBinding(ViewAllStories target2, View source) {
        this.target = target2;
        // Throws if R.id.all_post is missing or is not a RecyclerView; the quoted text names the
        // field in that error.
        target2.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.all_post, "field 'recyclerView'", RecyclerView.class);
        target2.tv_no_status = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_no_status, "field 'tv_no_status'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewAllStories target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;
        target2.recyclerView = null;
        target2.tv_no_status = null;
    }
}
