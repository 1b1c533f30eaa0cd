/*
 * Declares one callback that takes a list position and a file path.
 */
package app.thumb.loader;

public interface ThumbCallback {
   void onThumbLoaded(int position, String path);
}
