/*
 * Names each pool thread "ImageChooserAsync #n", counting from 1 atomically so that concurrent
 * callers get distinct numbers.
 */
package app.thumb.loader;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChooserThreadFactory implements ThreadFactory {
   public final AtomicInteger threadCounter = new AtomicInteger(1);

   @Override
   public Thread newThread(Runnable target) {
      return new Thread(target, "ImageChooserAsync #" + this.threadCounter.getAndIncrement());
   }
}
