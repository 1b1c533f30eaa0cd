package com.app.share.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

/**
 * One found device on the radar: its name under its avatar. RandomTextView places it and finds the
 * device again by its position.
 */
public class RippleView extends TextView {

    public int mode = 2;
    public int position;

    public RippleView(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setmBitmap(Bitmap bitmap) {
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), bitmap), null, null);
    }

    /**
     * Measures the view at its natural size, so getMeasuredWidth holds it before layout.
     */
    public void measureView() {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
    }
}
