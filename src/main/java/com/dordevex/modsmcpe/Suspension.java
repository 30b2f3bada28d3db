package com.dordevex.modsmcpe;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** The value a suspending call returns when it suspends. */
public final class Suspension {
    private Suspension() {
    }

    public static Object marker() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
