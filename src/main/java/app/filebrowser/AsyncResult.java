package app.filebrowser;

/**
 * Represents a result for an asynchronous function call.
 */
public class AsyncResult<T> {

    /**
     * The result of the asynchronous function call (or null).
     */
    public T result;

    /**
     * The exception that occurred during the function call (or null).
     */
    public Exception exception = null;

    /**
     * Gets the result of the asynchronous function call including any
     * exceptions that occurred.
     */
    public T getResult() throws Exception {
        // A stored exception wins and is rethrown as is; result is returned only when none was
        // set.
        if (null != exception) {
            throw exception;
        }
        return result;
    }

    /**
     * Constructor for a successfully returned asynchronous result.
     */
    public AsyncResult(T result) {
        this.result = result;
    }

    /**
     * Constructor for an asynchronous result with an exception.
     */
    public AsyncResult(Exception exception) {
        // result stays null here, so a failed result never carries a value.
        this.exception = exception;
    }

}
