package app.share.core.views;

import com.app.share.views.RadarScanView;

/**
 * Turns the radar sweep one degree about the center and posts itself again until the scan stops.
 */
public class RadarScanRunnable implements Runnable {

    public final RadarScanView view;

    public RadarScanRunnable(RadarScanView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.start = (view.start + 1) % 360;
        view.matrix.setRotate(view.start, view.centerX, view.centerY);
        view.invalidate();
        if (!view.stopped) {
            view.handler.postDelayed(this, 10);
        }
    }
}
