package app.gesture;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;

import app.gesture.rotation.RotationGestureDetector;

/**
 * Ties a RotationGestureDetector to the image view it turns.
 */
public class XuanImageViewListener implements RotationGestureDetector.RotationListener {

    public final XuanImageView imageView;

    public XuanImageViewListener(XuanImageView view) {
        imageView = view;
    }
}
