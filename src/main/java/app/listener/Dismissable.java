/*
 * Declares a single callback, onClosed, which takes no arguments and reports that something was
 * closed.
 */
package app.listener;

public interface Dismissable {
    
    void onClosed();
    
}
