/*
 * Abstract Runnable base that stores a millisecond timeout and a required owner; the no-argument
 * constructor fills in zero and TaskOwners.DEFAULT.
 */
package com.dordevex.modsmcpe;

public abstract class BaseTask implements Runnable {
    @Exposed
    public long timeoutMillis;
    @NeverNull
    @Exposed
    public TaskOwner owner;

    public BaseTask(long timeoutMillis, @NeverNull TaskOwner owner) {
        this.timeoutMillis = timeoutMillis;
        this.owner = owner;
    }

    /**
     * Reads the public owner field on each call, so reassigning owner changes the result.
     */
    public final int ownerValue() {
        return this.owner.value();
    }

    public BaseTask() {
        this(0L, TaskOwners.DEFAULT);
    }
}
