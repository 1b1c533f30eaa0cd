package app.share.listener;

/**
 * Marks the screen that handles the actions of a history row (delete, re-share). Callers cast it
 * to the history fragment that implements it.
 */
public interface HistoryActionListener {
}
