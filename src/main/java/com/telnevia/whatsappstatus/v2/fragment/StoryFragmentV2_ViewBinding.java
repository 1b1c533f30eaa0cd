package com.telnevia.whatsappstatus.v2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.shareall.R;

/**
 * Binds the nine status slots, the grid and the empty-state text of StoryFragmentV2's layout.
 */
public class StoryFragmentV2_ViewBinding implements Unbinder {
    public StoryFragmentV2 target;

    public StoryFragmentV2_ViewBinding(StoryFragmentV2 target, View source) {
        this.target = target;
        target.main_circular1 = Utils.findRequiredViewAsType(source, R.id.main_circular1, "field 'main_circular1'", ImageView.class);
        target.main_circular2 = Utils.findRequiredViewAsType(source, R.id.main_circular2, "field 'main_circular2'", ImageView.class);
        target.main_circular3 = Utils.findRequiredViewAsType(source, R.id.main_circular3, "field 'main_circular3'", ImageView.class);
        target.main_circular4 = Utils.findRequiredViewAsType(source, R.id.main_circular4, "field 'main_circular4'", ImageView.class);
        target.main_circular5 = Utils.findRequiredViewAsType(source, R.id.main_circular5, "field 'main_circular5'", ImageView.class);
        target.main_circular6 = Utils.findRequiredViewAsType(source, R.id.main_circular6, "field 'main_circular6'", ImageView.class);
        target.main_circular7 = Utils.findRequiredViewAsType(source, R.id.main_circular7, "field 'main_circular7'", ImageView.class);
        target.main_circular8 = Utils.findRequiredViewAsType(source, R.id.main_circular8, "field 'main_circular8'", ImageView.class);
        target.main_circular9 = Utils.findRequiredViewAsType(source, R.id.main_circular9, "field 'main_circular9'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_no_status = Utils.findRequiredViewAsType(source, R.id.tv_no_status, "field 'tv_no_status'", TextView.class);
    }

    @Override
    public void unbind() {
        StoryFragmentV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.main_circular1 = null;
        target.main_circular2 = null;
        target.main_circular3 = null;
        target.main_circular4 = null;
        target.main_circular5 = null;
        target.main_circular6 = null;
        target.main_circular7 = null;
        target.main_circular8 = null;
        target.main_circular9 = null;
        target.mRecyclerView = null;
        target.tv_no_status = null;
    }
}
