/*
 * Declares a single callback, onCompleted, which takes no arguments and returns nothing.
 */
package app.listener;

public interface CompletionListener {
    
    void onCompleted();
    
}
