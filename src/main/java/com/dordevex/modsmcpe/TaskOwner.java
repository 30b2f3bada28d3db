package com.dordevex.modsmcpe;

/** Who a BaseTask runs for, as a number. */
public interface TaskOwner {
    int value();
}
