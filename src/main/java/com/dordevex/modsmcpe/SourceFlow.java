package com.dordevex.modsmcpe;

/** A flow of values, collected into a collector. */
public interface SourceFlow<T> {
    /** Returns {@link Suspension#marker()} when it suspends, anything else once collection is done. */
    Object collect(ValueCollector<? super T> collector, ResumeCallback<? super UnitValue> continuation);
}
