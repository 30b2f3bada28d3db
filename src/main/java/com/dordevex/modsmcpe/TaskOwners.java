package com.dordevex.modsmcpe;

public final class TaskOwners {
    /** The owner of a task made without one. */
    public static final TaskOwner DEFAULT = () -> 0;
}
