/*
 * Worker body of ImageAsyncTask: it marks the task invoked first, so ResultFutureTask posts
 * nothing twice, lowers the thread to background priority, runs doInBackground and posts the
 * result.
 */
package app.thumb.loader;

import android.os.Process;

public class WorkerCallable extends ImageAsyncTask.TaskWorker {
   public final ImageAsyncTask owner;

   public WorkerCallable(ImageAsyncTask task) {
       super();
       this.owner = task;
   }
   @Override
   public Object call() throws Exception {
      ImageAsyncTask.getTaskInvoked(owner).set(true);
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
      return ImageAsyncTask.postResultValue(owner, owner.doInBackground(params));
   }
}
