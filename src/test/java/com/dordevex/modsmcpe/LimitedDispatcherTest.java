/*
 * Runs LimitedDispatcher over a four-thread pool with a parallelism of 2. It checks that the
 * dispatcher caps concurrent tasks, keeps itself when asked for a wider limit, and still fires
 * timeouts. The pool is shut down after each test so its threads do not outlive it.
 */
package com.dordevex.modsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.After;
import org.junit.Test;

public class LimitedDispatcherTest {
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final LimitedDispatcher dispatcher = new LimitedDispatcher(ExecutorsKt.from(pool), 2);

    @After
    public void tearDown() {
        pool.shutdownNow();
    }

    @Test
    public void runsEveryTaskWithNeverMoreThanParallelismAtOnce() throws InterruptedException {
        AtomicInteger running = new AtomicInteger();
        AtomicInteger peak = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(40);
        for (int i = 0; i < 40; i++) {
            dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                // peak records the highest number of tasks running at once. With 40 tasks of 5 ms
                // each and 4 pool threads free, it reaches the limit of 2 but must never pass it.
                peak.accumulateAndGet(running.incrementAndGet(), Math::max);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(2, peak.get());
        // Asking for 3, above the current limit of 2, returns this same dispatcher.
        assertSame(dispatcher, dispatcher.limitedParallelism(3));
    }

    @Test
    public void timeoutGoesToTheDefaultDelayWhenTheWrappedDispatcherHasNone() throws InterruptedException {
        CountDownLatch fired = new CountDownLatch(1);
        // The pool-based dispatcher being wrapped offers no delay of its own, yet the 10 ms
        // timeout must still run its block.
        dispatcher.invokeOnTimeout(10, fired::countDown, EmptyCoroutineContext.INSTANCE);
        assertTrue(fired.await(5, TimeUnit.SECONDS));
    }
}
