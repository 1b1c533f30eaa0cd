/*
 * Looks up each view the story showcase screen needs inside a given root view and stores most of
 * them on the activity's fields, then releases those references on unbind. Each lookup goes
 * through ButterKnife's required-view helpers, so a missing id or a view of the wrong class stops
 * binding with an exception that names the field in the quoted text. The constructor must run
 * before the activity touches any bound field, and unbind may be called only once.
 */
package com.telnevia.whatsappstatus.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.drasator.shareall.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class StoryShowCaseActivity_ViewBinding implements Unbinder {
    public StoryShowCaseActivity target;

    public StoryShowCaseActivity_ViewBinding(StoryShowCaseActivity target, View view) {
        this.target = target;

        // The quoted "field '...'" text is used only in the exception message when the id is
        // absent or the view cannot be cast to the requested class.
        target.spv = Utils.findRequiredViewAsType(view, R.id.stories, "field 'spv'", StoriesProgressView.class);
        target.adsView = Utils.findRequiredViewAsType(view, R.id.adsView, "field 'adsView'", RelativeLayout.class);
        target.relative_ads_background = Utils.findRequiredViewAsType(view, R.id.relative_ads_background, "field 'relative_ads_background'", LinearLayout.class);
        target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", XuanImageView.class);
        View view2 = Utils.findRequiredView(view, R.id.skip, "field 'skip'");
        target.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.reverse, "field 'reverse'");
        VideoView videoView = Utils.findRequiredViewAsType(view, R.id.videoView, "field 'videoViews'", VideoView.class);
        target.fab_save = Utils.findRequiredViewAsType(view, R.id.fab_save, "field 'fab_save'", ImageView.class);
        target.fab_share = Utils.findRequiredViewAsType(view, R.id.fab_share, "field 'fab_share'", ImageView.class);
        target.fab_story = Utils.findRequiredViewAsType(view, R.id.fab_story, "field 'fab_story'", ImageView.class);
        target.privious = Utils.findRequiredViewAsType(view, R.id.privious, "field 'privious'", ImageView.class);
        target.next = Utils.findRequiredViewAsType(view, R.id.next, "field 'next'", ImageView.class);
        target.btnsaved = Utils.findRequiredViewAsType(view, R.id.btnsaved, "field 'btnsaved'", Button.class);
        RelativeLayout card = Utils.findRequiredViewAsType(view, R.id.rl_toplayout, "field 'rl_toplayout'", RelativeLayout.class);
        target.ll_parent = Utils.findRequiredViewAsType(view, R.id.ll_parent, "field 'll_parent'", RelativeLayout.class);
        target.adsBanner = Utils.findRequiredViewAsType(view, R.id.adsBanner, "field 'adsBanner'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the instance field is cleared, so the nulling
        // below still has an activity to work on.
        StoryShowCaseActivity target = this.target;
        // A second unbind finds the target already null and fails here, before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields that the constructor assigned on the target are cleared here.
        target.spv = null;
        target.adsView = null;
        target.relative_ads_background = null;
        target.image = null;
        target.date = null;
        target.fab_save = null;
        target.fab_share = null;
        target.fab_story = null;
        target.privious = null;
        target.next = null;
        target.btnsaved = null;
        target.ll_parent = null;
        target.adsBanner = null;

    }
}
