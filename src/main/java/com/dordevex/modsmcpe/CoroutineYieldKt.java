/*
 * Implements a coroutine yield by asking the continuation's dispatcher to dispatch it again. It
 * returns either the suspended marker, when the coroutine must wait to be resumed, or Unit, when
 * it may continue at once. Only the suspended outcome is reported to the debug probes.
 */
package com.dordevex.modsmcpe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.NotNull;

public final class CoroutineYieldKt {
    @InlineOnly
    public static final Object yieldCoroutine(@NotNull Continuation<? super Unit> continuation) {
        CoroutineContext context = continuation.getContext();
        ContextChecks.checkContext(context);
        Continuation<?> intercepted = CoroutineIntrinsics.intercepted(continuation);
        DispatchedContinuation dispatchedContinuation = intercepted instanceof DispatchedContinuation ? (DispatchedContinuation) intercepted : null;
        Object res;

        // Without a dispatched continuation there is no dispatcher to yield to, so the call
        // completes at once with Unit.
        if (dispatchedContinuation == null) {
            res = Unit.INSTANCE;
        } else {
            if (dispatchedContinuation.dispatcher.isDispatchNeeded(context)) {
                dispatchedContinuation.dispatchYield(context, Unit.INSTANCE);
                res = CoroutineIntrinsicsKt.getCOROUTINE_SUSPENDED();
            } else {
                // When the dispatcher reports that no dispatch is needed, a YieldContext is added
                // to the context, and its dispatched flag, read afterwards, decides whether the
                // call suspends or returns Unit.
                YieldContext yieldContext = new YieldContext();
                dispatchedContinuation.dispatchYield(context.plus(yieldContext), Unit.INSTANCE);
                if (yieldContext.dispatched) {
                    res = YieldUtils.canResumeWithoutDispatch(dispatchedContinuation) ?
                            CoroutineIntrinsicsKt.getCOROUTINE_SUSPENDED() : Unit.INSTANCE;
                } else {
                    res = CoroutineIntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
        }

        if (res == CoroutineIntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbes.probeCoroutineSuspended(continuation);
        }

        // Any result other than the suspended marker is normalised to Unit.
        return res == CoroutineIntrinsicsKt.getCOROUTINE_SUSPENDED() ? res : Unit.INSTANCE;
    }
}
