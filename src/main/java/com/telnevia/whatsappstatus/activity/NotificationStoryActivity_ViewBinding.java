/*
 * Connects NotificationStoryActivity's fields to views found by id in the inflated layout, and
 * clears them again in unbind.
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

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.drasator.shareall.R;

import butterknife.internal.Utils;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class NotificationStoryActivity_ViewBinding implements Unbinder {
  public NotificationStoryActivity target;

  public NotificationStoryActivity_ViewBinding(NotificationStoryActivity target, View view) {
    this.target = target;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is
    // absent, so this constructor fails fast if the layout lacks any of these views.
    target.spv = Utils.findRequiredViewAsType(view, R.id.stories, "field 'spv'", StoriesProgressView.class);
    target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", XuanImageView.class);
    // The results for skip, reverse, videoView, rl_toplayout and adsBanner are not kept in fields,
    // so these lookups only require that the layout contains those ids.
    Utils.findRequiredView(view, R.id.skip, "field 'skip'");
    target.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
    Utils.findRequiredView(view, R.id.reverse, "field 'reverse'");
    VideoView videoView=  Utils.findRequiredViewAsType(view, R.id.videoView, "field 'videoViews'", VideoView.class);
    target.fab_save = Utils.findRequiredViewAsType(view, R.id.fab_save, "field 'fab_save'", ImageView.class);
    target.fab_share = Utils.findRequiredViewAsType(view, R.id.fab_share, "field 'fab_share'", ImageView.class);
    target.fab_story = Utils.findRequiredViewAsType(view, R.id.fab_story, "field 'fab_story'", ImageView.class);
    target.btnsaved = Utils.findRequiredViewAsType(view, R.id.btnsaved, "field 'btnsaved'", Button.class);
    RelativeLayout toplayout =  Utils.findRequiredViewAsType(view, R.id.rl_toplayout, "field 'rl_toplayout'", RelativeLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(view, R.id.ll_parent, "field 'll_parent'", RelativeLayout.class);
    target.privious = Utils.findRequiredViewAsType(view, R.id.privious, "field 'privious'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(view, R.id.next, "field 'next'", ImageView.class);
    LinearLayout adsBanner =  Utils.findRequiredViewAsType(view, R.id.adsBanner, "field 'adsBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind finds null and throws
    // IllegalStateException.
    NotificationStoryActivity notificationStoryActivity = this.target;
    if (notificationStoryActivity != null) {
      this.target = null;
      // Only the fields assigned in the constructor are cleared, which stops the activity from
      // holding views after unbind.
      notificationStoryActivity.spv = null;
      notificationStoryActivity.image = null;
      notificationStoryActivity.date = null;
      notificationStoryActivity.fab_save = null;
      notificationStoryActivity.fab_share = null;
      notificationStoryActivity.fab_story = null;
      notificationStoryActivity.btnsaved = null;
      notificationStoryActivity.ll_parent = null;
      notificationStoryActivity.privious = null;
      notificationStoryActivity.next = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
