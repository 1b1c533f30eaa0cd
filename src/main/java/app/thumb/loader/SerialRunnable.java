/*
 * Runs one command for SerialExecutor, then in a finally block asks the executor to start the next
 * queued one, so a throwing command does not stall the queue.
 */
package app.thumb.loader;

public class SerialRunnable implements Runnable {
   public final ImageAsyncTask.SerialExecutor executor;
   public final Runnable command;

   public SerialRunnable(ImageAsyncTask.SerialExecutor serialExecutor, Runnable runnable) {
       this.executor = serialExecutor;
       this.command = runnable;
   }

   @Override
   public void run() {
      try {
         this.command.run();
      } finally {
         this.executor.scheduleNext();
      }
   }
}
