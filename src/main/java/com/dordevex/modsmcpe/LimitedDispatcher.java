/*
 * Coroutine dispatcher that caps how many of its tasks run at once on an underlying dispatcher.
 * Tasks go into a shared lock-free queue, and a worker slot is claimed only while runningWorkers
 * is below parallelism. Each Worker drains the queue through findNextTask and gives up its slot
 * only when the queue is empty under the lock. Delay operations are forwarded to a delegate.
 */
package com.dordevex.modsmcpe;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.InternalCoroutinesApi;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nLimitedDispatcher.kt\nKotlin\n*S Kotlin\n*F\n"
    + "+ 1 LimitedDispatcher.kt\n"
    + "kotlinx/coroutines/internal/LimitedDispatcher\n"
    + "+ 2 Synchronized.common.kt\n"
    + "kotlinx/coroutines/internal/Synchronized_commonKt\n"
    + "+ 3 Synchronized.kt\n"
    + "kotlinx/coroutines/internal/SynchronizedKt\n"
    + "*L\n"
    + "1#1,134:1\n"
    + "66#1,8:135\n"
    + "66#1,8:143\n"
    + "28#2,4:151\n"
    + "28#2,4:156\n"
    + "20#3:155\n"
    + "20#3:160\n"
    + "*S KotlinDebug\n"
    + "*F\n"
    + "+ 1 LimitedDispatcher.kt\n"
    + "kotlinx/coroutines/internal/LimitedDispatcher\n"
    + "*L\n"
    + "48#1:135,8\n"
    + "55#1:143,8\n"
    + "79#1:151,4\n"
    + "92#1:156,4\n"
    + "79#1:155\n"
    + "92#1:160\n"
    + "*E\n")
public final class LimitedDispatcher extends CoroutineDispatcher implements Delay {
  /**
   * The updater looks the field up by name, so runningWorkers must stay a volatile int with
   * exactly that name, or newUpdater fails when the class initializes.
   */
  @NotNull
  public static final AtomicIntegerFieldUpdater runningWorkersUpdater =
      AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");

  @NotNull
  public final CoroutineDispatcher dispatcher;

  public final int parallelism;

  public final Delay delegate;

  @NotNull
  public final LockFreeTaskQueue<Runnable> queue = new LockFreeTaskQueue<>(false);

  @NotNull
  public final Object lock = new Object();

  private volatile int runningWorkers;

  public LimitedDispatcher(@NotNull CoroutineDispatcher dispatcher, int parallelism) {
     this.dispatcher = dispatcher;
     this.parallelism = parallelism;
     Delay delayDispatcher;
     if (this.dispatcher instanceof Delay) {
        delayDispatcher = (Delay) this.dispatcher;
     } else {
        delayDispatcher = null;
     }

     // Timed operations go to the underlying dispatcher when it implements Delay, and otherwise to
     // DefaultDelay.get().
     this.delegate = delayDispatcher == null ? DefaultDelay.get() : delayDispatcher;
  }

  public final boolean tryAcquireWorker() {
    synchronized (this.lock) {
      // Checking and incrementing under one lock stops two callers from both claiming the last
      // slot; with parallelism 2 and one worker running, the first caller raises the count to 2
      // and the second sees 2 and gets false.
      if (runningWorkersUpdater.get(this) >= this.parallelism) {
        return false;
      } else {
        runningWorkersUpdater.incrementAndGet(this);
        return true;
      }
    }
  }

  @Override
  public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
     // The block is queued before a slot is claimed, so a refused claim doesn't lose it: an
     // already running worker will take it from the queue. The unlocked count read below is only a
     // fast path, and tryAcquireWorker rechecks it.
     this.queue.addLast(block);
     if (runningWorkersUpdater.get(this) < this.parallelism && this.tryAcquireWorker()) {
        // The new worker starts from the head of the queue, which may be an older task rather than
        // block.
        Runnable task = this.findNextTask();
        if (task != null) {
           this.dispatcher.dispatch(this, new Worker(task));
        }
     }
  }

  @Override
  @InternalCoroutinesApi
  public void dispatchYield(@NotNull CoroutineContext context, @NotNull Runnable block) {
     // Same enqueue-then-claim logic as dispatch, but the worker is handed over through
     // dispatchYield.
     this.queue.addLast(block);
     if (runningWorkersUpdater.get(this) < this.parallelism && this.tryAcquireWorker()) {
        Runnable task = this.findNextTask();
        if (task != null) {
           this.dispatcher.dispatchYield(this, new Worker(task));
        }
     }
  }

  @Override
  @NotNull
  @ExperimentalCoroutinesApi
  public CoroutineDispatcher limitedParallelism(int parallelism) {
     ParallelismChecks.check(parallelism);
     // This dispatcher can't widen its own limit, so a request at or above it returns this; only a
     // smaller limit builds a new view through super.
     if (parallelism >= this.parallelism) {
        return this;
     } else {
        return super.limitedParallelism(parallelism);
     }
  }

  /**
   * Uses the same queue and slot logic as dispatch, but passes the new Worker to action instead of
   * dispatching it.
   */
  public final void processIfAvailable(Runnable block, Function1<? super LimitedDispatcher.Worker, Unit> action) {
     this.queue.addLast(block);
     if (runningWorkersUpdater.get(this) >= this.parallelism) {
        return;
     }
     if (!this.tryAcquireWorker()) {
        return;
     }
     Runnable task = this.findNextTask();
     if (task == null) {
        return;
     }
     action.invoke(new LimitedDispatcher.Worker(task));
  }

  // Releases the worker slot once the queue is empty; takes it back if a task arrived meanwhile
  public final Runnable findNextTask() {
     while (true) {
        Runnable task = this.queue.removeFirstOrNull();
        if (task != null) {
           return task;
        }

        synchronized (this.lock) {
           // The slot is released and then the queue is rechecked under the lock. This catches a
           // task queued by a dispatch that saw the count full after the poll above came back
           // empty; that task is then taken by re-claiming the slot and looping.
           runningWorkersUpdater.decrementAndGet(this);
           if (this.queue.size() == 0) {
              return null;
           }

           runningWorkersUpdater.incrementAndGet(this);
        }
     }
  }

  @Override
  @NotNull
  public DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext context) {
     return this.delegate.invokeOnTimeout(timeMillis, block, context);
  }

  @Override
  @Deprecated(
     message = "Deprecated without replacement as an internal method never intended for public use",
     level = DeprecationLevel.ERROR
  )
  @Nullable
  public Object delay(long timeMillis, @NotNull Continuation<? super Unit> completion) {
     return this.delegate.delay(timeMillis, completion);
  }

  @Override
  public void scheduleResumeAfterDelay(long timeMillis, @NotNull CancellableContinuation<? super Unit> continuation) {
     this.delegate.scheduleResumeAfterDelay(timeMillis, continuation);
  }

  /**
   * Runs one task after another from the shared queue and holds one slot in runningWorkers for its
   * whole life.
   */
  public final class Worker implements Runnable {
    @NotNull
    public Runnable currentTask;

    public Worker(@NotNull Runnable task) {
      currentTask = task;
    }

    @Override
    public void run() {
      int tasksRun = 0;
      // After 16 tasks in a row, hand back to the underlying dispatcher if it needs dispatching
      do {
        try {
          currentTask.run();
        } catch (Throwable e) {
          // A throwing task is reported and the loop goes on; otherwise the slot would never be
          // released.
          CoroutineExceptionHandling.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
        }
        Runnable next = findNextTask();
        if (next == null) {
          return;
        }
        currentTask = next;
      } while (++tasksRun < 16 || !dispatcher.isDispatchNeeded(LimitedDispatcher.this));
      // The slot stays held and currentTask already holds the next task, so re-dispatching this
      // worker loses nothing.
      dispatcher.dispatch(LimitedDispatcher.this, this);
    }
  }
}
