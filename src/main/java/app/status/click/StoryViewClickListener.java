/*
 * Click handler that opens StoryViewActivity from the fragment's host activity when its view is
 * tapped.
 */
package app.status.click;

import android.content.Intent;
import android.view.View;

import com.telnevia.whatsappstatus.activity.StoryViewActivity;
import com.telnevia.whatsappstatus.v2.fragment.StoryFragmentV2;

public class StoryViewClickListener implements View.OnClickListener {
    public final StoryFragmentV2 fragment;
    public StoryViewClickListener(StoryFragmentV2 fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {

        // No extras are attached, so the intent only names the target screen.
        Intent intent = new Intent(fragment.getActivity(), StoryViewActivity.class);
        fragment.startActivity(intent);
    }
}
