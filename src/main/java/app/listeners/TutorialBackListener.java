/*
 * Butter Knife click binding. Its base class suppresses rapid repeat clicks, and doClick forwards
 * the click to the tutorial activity's setBack.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.TutorialActivity;
import com.telnevia.activity.TutorialActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class TutorialBackListener extends DebouncingOnClickListener {

    public final TutorialActivity activity;

    /**
     * The binding argument is not stored.
     */
    public TutorialBackListener(TutorialActivity_ViewBinding tutorialActivity_viewBinding, TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override
    public void doClick(View view) {
        activity.setBack();
    }
}
