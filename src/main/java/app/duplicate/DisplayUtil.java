package app.duplicate;

import android.content.Context;

/**
 * Screen measures for sizing the photo grid's cells.
 */
public class DisplayUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
