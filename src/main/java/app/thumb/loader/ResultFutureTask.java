/*
 * Completion hook for ImageAsyncTask's future. On normal completion or cancellation it posts a
 * result only if the worker never ran. An interrupted get is only logged, and a failure inside
 * doInBackground is rethrown as a RuntimeException carrying the original cause.
 */
package app.thumb.loader;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class ResultFutureTask<Result> extends FutureTask<Result> {
   public final ImageAsyncTask owner;

   public ResultFutureTask(ImageAsyncTask task, Callable<Result> callable) {
      super(callable);
      owner = task;
   }

   @Override
   public void done() {
      try {
         ImageAsyncTask.postResultIfNotCancelled(owner, get());
      } catch (InterruptedException e) {
         Log.i("ImageChooserAsync", e.toString());
      } catch (ExecutionException e2) {
         throw new RuntimeException("An error occured while executing doInBackground()", e2.getCause());
      } catch (CancellationException e3) {
         ImageAsyncTask.postResultIfNotCancelled(owner, null);
      }
   }
}
