/*
 * A simpler story viewer: onCreate binds spv and image and starts a StatusLoader whose callback is
 * given this activity. The static accessors let that callback replace storyFiles and read count
 * and preferences. onNext and onPrev move count by one and decode the file at the new index, and
 * onComplete closes the screen.
 */
package com.telnevia.whatsappstatus.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drasator.shareall.R;

import app.story.StoryActivityFilesCallback;
import app.story.StoryBaseActivity;
import app.media2.StatusLoader;
import app.media2.AppPreferences;

import java.io.File;
import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class StoryActivity extends StoryBaseActivity implements StoriesProgressView.StoriesListener {
  public StoriesProgressView spv;
  public ImageView image;
  
  
  /**
   * Index of the image shown; it starts at 0, and onPrev never takes it below 0.
   */
  public int count = 0;
  
  public AppPreferences preferences;
  public ArrayList<File> storyFiles = new ArrayList<>();

  // Accessors used by the loader callback.
  public static ArrayList setStoryFiles(StoryActivity activity, ArrayList files) {
    activity.storyFiles = files;
    return files;
  }

  public static int getCount(StoryActivity activity) {
    return activity.count;
  }

  public static AppPreferences getPreferences(StoryActivity activity) {
    return activity.preferences;
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_show_case);
    // Binding must follow setContentView so the ids exist in the inflated layout.
    ButterKnife.bind(this);
    this.preferences = new AppPreferences(this);
  
    StatusLoader statusLoader = new StatusLoader(new StoryActivityFilesCallback(this));
    statusLoader.load();
  }
  
  @Override
  public void onComplete() {
    finish();
  }
  
  @Override
  public void onNext() {
    ImageView imageView = this.image;
    ArrayList<File> arrayList = this.storyFiles;
    // count is stored before the lookup, so if get throws past the last file, count stays
    // advanced.
    int i = this.count + 1;
    this.count = i;
    imageView.setImageBitmap(BitmapFactory.decodeFile(arrayList.get(i).getAbsolutePath()));
  }
  
  @Override
  public void onPrev() {
    // At index 0 there is no earlier file, so the call is ignored.
    if (this.count - 1 < 0)
      return; 
    ImageView imageView = this.image;
    ArrayList<File> arrayList = this.storyFiles;
    int i = this.count - 1;
    this.count = i;
    imageView.setImageBitmap(BitmapFactory.decodeFile(arrayList.get(i).getAbsolutePath()));
  }
}
