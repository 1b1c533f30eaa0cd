/*
 * Connects StoryViewActivity to its layout by finding the pager and the tab strip by id and
 * assigning them. It clears both again on unbind. The activity uses both views right after
 * ButterKnife.bind, so a missing id fails there.
 */
package com.telnevia.whatsappstatus.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drasator.shareall.R;

public class StoryViewActivity_ViewBinding implements Unbinder {
    public StoryViewActivity target;

    public StoryViewActivity_ViewBinding(StoryViewActivity target, View view) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        StoryViewActivity target = this.target;
        // Guards against a second unbind, which would otherwise run silently on an already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabs = null;
    }
}
