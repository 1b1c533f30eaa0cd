/*
 * A directory bookmark stored through the ORM. The path is the unique key, the label is the
 * display text, and order is an optional number kept in the item_order column. Equality and
 * hashing both use the path, so a Bookmark also equals a File with the same path. Sorting puts
 * bookmarks that have no order first.
 */
package app.filebrowser;

import app.orm.annotation.ColumnName;
import app.orm.annotation.UniqueKey;
import app.storage.core.CacheBase;

import java.io.File;

/**
 * The user-defined bookmarks to be saved persistently.
 */
public class Bookmark extends CacheBase implements Comparable {

    @UniqueKey
    public String path;
    public String label;
    @ColumnName("item_order")
    public Integer order;

    public Bookmark() { // do nothing
    }

    /**
     * Only a directory can be bookmarked; a regular file, or a path that does not exist, fails
     * isDirectory and throws a RuntimeException.
     */
    public Bookmark(File file, String label) {
        if (file.isDirectory()) {
            this.path = file.getAbsolutePath();
            this.label = label;
        } else {
            // not a directory
            throw new RuntimeException(file.getName() + " is not a directory");
        }
    }

    public boolean hasOrder() {
        return order != null;
    }

    @Override
    public int compareTo(Object o) {
        Bookmark bookmark = (Bookmark) o;
        // A null order always sorts first, even against another null order, so two unordered
        // bookmarks each compare as less than the other.
        if (order == null) {
            return -1;
        } else if (bookmark.order == null) {
            return 1;
        } else {
            return order.compareTo(bookmark.order);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Bookmark) {
            return ((Bookmark) o).path.equals(path);
        } else if (o instanceof File) {
            return o.equals(getFile());
        } else {
            // default
            return super.equals(o);
        }
    }

    public File getFile() {
        return new File(path);
    }

    public Integer getOrder() {
        return order;
    }

    @Override
    public int hashCode() {
        // Hashes the File built from path, which agrees with equals for both Bookmark and File
        // arguments.
        return getFile().hashCode();
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return label;
    }

}
