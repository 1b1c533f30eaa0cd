package core.screen;

import android.view.View;

import app.ui.AboutUsActivityM24;

/**
 * Counts taps on the About logo in the screen's counter. The screen names nothing that the count
 * opens, so a tap does nothing else.
 */
public class LogoClickListener implements View.OnClickListener {
    public final AboutUsActivityM24 activity;

    public LogoClickListener(AboutUsActivityM24 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AboutUsActivityM24.incrementCounter(activity);
    }
}
