package com.dordevex.modsmcpe;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A first-in first-out queue of tasks that many threads add to and take from without a lock.
 */
public final class LockFreeTaskQueue<E> {
    private final ConcurrentLinkedQueue<E> queue = new ConcurrentLinkedQueue<>();

    // singleConsumer is a hint only: the queue is safe for any number of consumers.
    public LockFreeTaskQueue(boolean singleConsumer) {
    }

    public boolean addLast(E element) {
        return queue.offer(element);
    }

    public E removeFirstOrNull() {
        return queue.poll();
    }

    public int size() {
        return queue.size();
    }
}
