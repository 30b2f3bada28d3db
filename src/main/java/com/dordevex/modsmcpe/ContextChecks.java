package com.dordevex.modsmcpe;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * Checks a coroutine context before a coroutine goes on.
 */
public final class ContextChecks {
    private ContextChecks() {
    }

    /** Throws CancellationException when the context's job is no longer active. */
    public static void checkContext(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
