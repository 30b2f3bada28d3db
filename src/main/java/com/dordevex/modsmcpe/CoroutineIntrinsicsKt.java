package com.dordevex.modsmcpe;

public class CoroutineIntrinsicsKt extends CoroutineIntrinsics {

    @NotNull
    public static final Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @InlineOnly
    @SinceVersion(version = "1.3")
    public static final <T> Object suspendCoroutineUninterceptedOrReturn(Function1<? super Continuation<? super T>, ? extends Object> function1, Continuation<? super T> continuation) {
        throw new NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic");
    }

    @SinceVersion(version = "1.3")
    public static void noOp() {
    }
}
