package app.story;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the status screens. prepareWindow makes the story viewers full screen; it must run
 * before setContentView.
 */
public abstract class StoryBaseActivity extends AppCompatActivity {

    public void prepareWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
