/*
 * Holds a shared photo list and an index in one lazily created instance returned by get.
 */
package app.gallery.adapter;

import app.duplicate.DuplicateImageFindTask.Photo;

import java.util.List;

public class GallerySelection {
     public static GallerySelection get() {
          if (instance == null) instance = new GallerySelection();
          return instance;
     }
     public static GallerySelection instance;
     public int index;
     public List<Photo> mData;
}
