/*
 * Activity that shows the activity_fragment_setting layout and puts a StoryFragmentV2 into its
 * container.
 */
package com.telnevia.whatsappstatus;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.story.StoryBaseActivity;
import com.telnevia.whatsappstatus.v2.fragment.StoryFragmentV2;
import com.drasator.shareall.R;

public class StatusLauncherActivity extends StoryBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_setting);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding it again would show two.
        if (savedInstanceState == null) {
            FragmentTransaction  ft = this.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, new StoryFragmentV2());
            ft.commit();
        }
    }
}
