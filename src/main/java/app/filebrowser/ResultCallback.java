package app.filebrowser;

/**
 * Receives the outcome of a prompt or task: the value, or the exception that getResult rethrows.
 */
public interface ResultCallback<T> {
    void onResult(AsyncResult<T> result);
}
