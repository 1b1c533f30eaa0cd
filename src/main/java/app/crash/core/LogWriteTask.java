/*
 * Callable that appends one timestamped message to the controller's log store. The message and
 * time are captured when the task is created and written when it runs.
 */
package app.crash.core;

import java.util.concurrent.Callable;

public class LogWriteTask implements Callable {
    public final CrashController outer;
    public final long logTime;
    public final String message;

    public LogWriteTask(CrashController holder, long logTime, String msg) {
        super();
        this.outer = holder;
        this.logTime = logTime;
        this.message = msg;
    }

    @Override
    public Object call() throws Exception {
        // When the controller reports itself disabled, nothing is written; the task still
        // completes with null.
        if(!this.outer.isDisabled()) {
            StdoutWriter logWriter = CrashController.getStore(this.outer);
            long logTime = this.logTime;
            String message = this.message;
            logWriter.logStore.writeToLog(logTime, message);
        }

        return null;
    }
}
