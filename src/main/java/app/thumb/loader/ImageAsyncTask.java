/*
 * Runs a background computation once and delivers its result on the handler's thread, in the
 * manner of the platform AsyncTask. executeOnExecutor hands the FutureTask to an executor. The
 * worker callable marks the task invoked, runs doInBackground and posts the result to the shared
 * handler, which calls onPostExecute and marks the task FINISHED. ResultFutureTask posts only when
 * the worker never ran, so each task posts at most once. SERIAL_EXECUTOR feeds runnables one at a
 * time into THREAD_POOL_EXECUTOR.
 */
package app.thumb.loader;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ImageAsyncTask<Params, Progress, Result> {
   static final int MESSAGE_POST_PROGRESS = 2;
   static final int MESSAGE_POST_RESULT = 1;
   public static final ThreadFactory threadFactory = new ChooserThreadFactory();
   public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue(10);
   /**
    * Five core threads run first. Once they are busy, up to ten runnables wait in workQueue, and
    * only when that queue is full does the pool grow toward 128 threads, whose extras exit after
    * one idle second.
    */
   public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, workQueue, threadFactory);
   public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
   /**
    * Built during static initialization with the no-argument Handler constructor, so it is bound
    * to the looper of the thread that first initializes this class, and onPostExecute runs there.
    */
   public static final InternalHandler handler = new InternalHandler();
   public final FutureTask<Result> future;
   public volatile Status2 mStatus = Status2.PENDING;
   public final AtomicBoolean cancelled = new AtomicBoolean();
   public final AtomicBoolean taskInvoked = new AtomicBoolean();
   public final TaskWorker<Params, Result> worker = new WorkerCallable(this);

   public static AtomicBoolean getTaskInvoked(ImageAsyncTask task) {
      return task.taskInvoked;
   }

   public static void postResultIfNotCancelled(ImageAsyncTask task, Object result) {
      // taskInvoked is set as soon as the worker starts, so this posts only for a callable that
      // never ran; otherwise the worker has already posted.
      if (!task.taskInvoked.get()) {
         task.postResult(result);
      }
   }

   public static Object postResultValue(ImageAsyncTask task, Object result) {
      task.postResult(result);
      return result;
   }

   public static void finish(ImageAsyncTask task, Object result) {
      if (!task.cancelled.get()) {
         task.onPostExecute(result);
      }
      task.mStatus = Status2.FINISHED;
   }

   public abstract Result doInBackground(Params... paramsArr);

   public abstract void onPostExecute(Result result);

    public void onProgressUpdate(Progress... progressArr) {
    }

    public ImageAsyncTask() {
        this.future = new ResultFutureTask(this, this.worker);
    }

    private static class TaskResult<Data> {
        public final Data[] mData;
        public final ImageAsyncTask task;

        public TaskResult(ImageAsyncTask task, Data... dataArr) {
            this.task = task;
            this.mData = dataArr;
        }
    }

    // Runs the queued runnables one after another on the thread pool
    static class SerialExecutor implements Executor {
        public Runnable mActive;
        public final ArrayDeque<Runnable> tasks;

        public SerialExecutor() {
            this.tasks = new ArrayDeque();
        }

        /**
         * Called each time a wrapped runnable ends; it takes the next one, or leaves mActive null
         * so that the next execute call starts work at once.
         */
        public synchronized void scheduleNext() {
            this.mActive = (Runnable) this.tasks.poll();
            if (this.mActive != null) {
                ImageAsyncTask.THREAD_POOL_EXECUTOR.execute(this.mActive);
            }
        }

        @Override
        public synchronized void execute(Runnable runnable) {
            // The SerialRunnable wrapper calls scheduleNext when the command ends, even if it
            // throws, so runnables run strictly one after another.
            this.tasks.offer(new SerialRunnable(this, runnable));
            if (this.mActive == null) {
                scheduleNext();
            }
        }
    }

    static abstract class TaskWorker<Params, Result> implements Callable<Result> {
        public Params[] params;

        public TaskWorker() {
        }
    }

    public final ImageAsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
        // PENDING is the only state that passes, so a second call throws whether the task is still
        // running or already finished.
        if (this.mStatus != Status2.PENDING) {
            switch (this.mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }
        this.mStatus = Status2.RUNNING;
        this.worker.params = params;
        exec.execute(this.future);
        return this;
    }

    private static class InternalHandler extends Handler {
        public InternalHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            TaskResult result = (TaskResult) msg.obj;
            switch (msg.what) {
                case ImageAsyncTask.MESSAGE_POST_RESULT:
                    // MESSAGE_POST_RESULT-1 is index 0, the single result that postResult packed.
                    ImageAsyncTask.finish(result.task, result.mData[ImageAsyncTask.MESSAGE_POST_RESULT-1]);
                    return;
                case ImageAsyncTask.MESSAGE_POST_PROGRESS:
                    result.task.onProgressUpdate(result.mData);
                    return;
                default:
                    return;
            }
        }
    }

    public enum Status2 {
        PENDING,
        RUNNING,
        FINISHED;
    }

    public final Result postResult(Result result) {
        // Code 1 is MESSAGE_POST_RESULT; the result is wrapped with its task so that the one
        // shared handler knows which task to finish.
        handler.obtainMessage(1, new TaskResult(this, result)).sendToTarget();
        return result;
    }
}
