/*
 * Butter Knife click binding. Its base class suppresses rapid repeat clicks, and doClick forwards
 * the click to the video activity's setBackClick.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.VideoActivity;
import com.telnevia.activity.VideoActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class VideoBackListener extends DebouncingOnClickListener {

    public final VideoActivity activity;

    /**
     * The binding argument is not stored.
     */
    public VideoBackListener(VideoActivity_ViewBinding videoActivity_viewBinding, VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.setBackClick();
    }
}
