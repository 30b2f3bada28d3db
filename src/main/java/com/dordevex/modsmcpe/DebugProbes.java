/*
 * Forwards a suspension notice to Kotlin's DebugProbesKt, which reports it to the coroutine
 * debugger when one is installed.
 */
package com.dordevex.modsmcpe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * Tells the coroutine debugger about a suspension.
 */
public final class DebugProbes {
    private DebugProbes() {
    }

    public static void probeCoroutineSuspended(Continuation<?> continuation) {
        DebugProbesKt.probeCoroutineSuspended(continuation);
    }
}
