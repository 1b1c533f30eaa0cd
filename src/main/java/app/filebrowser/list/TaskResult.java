/*
 * Carries a task's result or its failure; exception stays null after the result constructor.
 */
package app.filebrowser.list;

public class TaskResult<T> {
    public T result;
    public Exception exception = null;

    public TaskResult(T result) {
        this.result = result;
    }

    public TaskResult(Exception exception) {
        this.exception = exception;
    }

}
