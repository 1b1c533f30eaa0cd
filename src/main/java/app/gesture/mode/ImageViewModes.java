/*
 * Integer mode constants for the image view; each orientation constant takes its mode's value.
 */
package app.gesture.mode;

public class ImageViewModes {
    public static int MODE_PORTRAIT = 1, MODE_LANDSCAPE = 2;
    public static int ORIENTATION_PORTRAIT = MODE_PORTRAIT, ORIENTATION_LANDSCAPE = MODE_LANDSCAPE;
}
