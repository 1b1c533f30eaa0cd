package com.telnevia.whatsappstatus.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import e.a.c_2;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Binds only the progress view and the image into StoryActivity.
 */
public class StoryActivity_ViewBinding implements Unbinder {
  public StoryActivity target;
  
  public StoryActivity_ViewBinding(StoryActivity target, View view) {
    this.target = target;
    target.spv = c_2.b(view, R.id.stories, "field 'spv'", StoriesProgressView.class);
    target.image = c_2.b(view, com.facebook.R.id.image, "field 'image'", ImageView.class);
  }
  
  @Override
  public void la() {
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
