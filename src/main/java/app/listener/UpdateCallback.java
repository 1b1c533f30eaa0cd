/*
 * Receives update outcomes: UpdateSuccessListener calls onUpdateReady, and both update listeners
 * can call onUpdateCancelled.
 */
package app.listener;

public interface UpdateCallback {
    
    void onUpdateReady();
    
    void onUpdateCancelled();
    
}
