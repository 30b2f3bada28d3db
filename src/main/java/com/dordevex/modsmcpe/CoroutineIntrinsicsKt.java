/*
 * Static coroutine helpers. The suspension marker comes from the standard library's
 * CoroutineSingletons, and suspendCoroutineUninterceptedOrReturn throws NotImplementedError
 * whenever it is called directly. noOp does nothing.
 */
package com.dordevex.modsmcpe;

import kotlin.NotImplementedError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

public class CoroutineIntrinsicsKt extends CoroutineIntrinsics {

    @NotNull
    public static final Object getCOROUTINE_SUSPENDED() {
        // Callers compare a result by identity against this marker to tell a suspension apart from
        // a real value.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @InlineOnly
    @SinceVersion(version = "1.3")
    public static final <T> Object suspendCoroutineUninterceptedOrReturn(Function1<? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        throw new NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic");
    }

    @SinceVersion(version = "1.3")
    public static void noOp() {
    }
}
