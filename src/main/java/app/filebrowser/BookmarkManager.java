/*
 * Loads every stored Bookmark through FileDatabaseHelper into a list, sorts it by order and
 * renumbers it so the orders rise strictly. Registered listeners are told about changes. Removing
 * a bookmark updates both the list and storage before the listeners are notified.
 */
package app.filebrowser;

import android.content.Context;

import app.storage.db.FileDatabaseHelper;
import app.util.AppUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BookmarkManager {

    /**
     * The bookmark listener interface.
     */
    public interface BookmarkListener {
        public void onBookmarksChanged(BookmarkManager manager);
    }

    public static class DuplicateBookmarkException extends Exception {
        public DuplicateBookmarkException(Bookmark bookmark) {
            super(AppUtils.appendTwoStrings(new StringBuilder(), bookmark.label, " is already bookmarked"));
        }
    }

    public final List<Bookmark> bookmarks;

    public final FileDatabaseHelper storage;
    public final Set<BookmarkListener> listeners;

    public BookmarkManager(Context context) {
        this.storage = new FileDatabaseHelper(context);
        this.listeners = new HashSet<BookmarkListener>();
        this.bookmarks = storage.findAll(Bookmark.class);

        // initialise to create a unique order on each bookmark
        Collections.sort(bookmarks);
        // Sorting has to come first because the renumbering pass relies on orders rising along the
        // list; unordered bookmarks sit at the front and receive 1, 2 and so on.
        reorderBookmarks();
    }

    // re-order the bookmarks
    public final void reorderBookmarks() {
        int lastOrderNumber = 0;
        for (Bookmark bookmark : bookmarks) {
            // A bookmark gets the next number when it has no order or its order does not exceed
            // the last one, so orders null, 3, 3 become 1, 3, 4. The numbers are set on the
            // objects only; this method writes nothing to storage.
            if (!bookmark.hasOrder() || bookmark.getOrder() <= lastOrderNumber) {
                ++ lastOrderNumber;
                bookmark.setOrder(lastOrderNumber);
            } else {
                // update last order
                lastOrderNumber = bookmark.getOrder();
            }
        }
    }

    public void notifyListeners() {
        for (BookmarkListener listener : listeners) {
            listener.onBookmarksChanged(this);
        }
    }

    public void removeBookmark(Bookmark bookmark) {
        // List removal goes through Bookmark.equals, so any bookmark with the same path is
        // matched.
        bookmarks.remove(bookmark);
        storage.delete(bookmark);
        notifyListeners();
    }

}
