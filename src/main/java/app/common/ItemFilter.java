package app.common;

/**
 * A test on a list item; JunkItem's tells whether an item is checked.
 */
public interface ItemFilter {
    boolean apply(Object obj);
}
