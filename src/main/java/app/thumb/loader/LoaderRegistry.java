/*
 * Holds the one process-wide ThumbnailLoader that ThumbnailTask creates on first use and then
 * reuses.
 */
package app.thumb.loader;

public class LoaderRegistry {
   public static LoaderRegistry instance;
   public ThumbnailLoader loader;
}
