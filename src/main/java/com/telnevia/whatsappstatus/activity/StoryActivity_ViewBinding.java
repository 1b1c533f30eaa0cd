/*
 * Assigns StoryActivity's spv and image from the inflated layout by id and nulls them in unbind; a
 * lookup throws if either id is missing.
 */
package com.telnevia.whatsappstatus.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import butterknife.internal.Utils;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class StoryActivity_ViewBinding implements Unbinder {
  public StoryActivity target;
  
  public StoryActivity_ViewBinding(StoryActivity target, View view) {
    this.target = target;
    target.spv = Utils.findRequiredViewAsType(view, R.id.stories, "field 'spv'", StoriesProgressView.class);
    target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
  }
  
  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    StoryActivity storyActivity = this.target;
    if (storyActivity != null) {
      this.target = null;
      storyActivity.spv = null;
      storyActivity.image = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
