/*
 * Extends Delay with formatDelay, which turns a delay in milliseconds into a string. DefaultImpls
 * supplies static bridges that forward delay and scheduleOnDelay to Delay's default
 * implementations, passing the given TimedDelay as the receiver.
 */
package com.dordevex.modsmcpe;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Internal
public interface TimedDelay extends Delay {

    @NotNull
    String formatDelay(long timeMillis);

    public static final class DefaultImpls {
        @Deprecated(level = DeprecationLevel.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
        @Nullable
        public static Object delay(@NotNull TimedDelay timedDelay, long timeMillis, @NotNull Continuation<? super Unit> continuation) {
            Object delay = Delay.DefaultImpls.delay(timedDelay, timeMillis, continuation);
            // The suspension marker is passed through so the caller stays suspended. Any other
            // result means the wait has already finished, and it is turned into Unit.
            return delay == CoroutineIntrinsicsKt.getCOROUTINE_SUSPENDED() ? delay : Unit.INSTANCE;
        }

        @NotNull
        public static DisposableHandle scheduleOnDelay(@NotNull TimedDelay timedDelay, long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext coroutineContext) {
            // Forwarded unchanged, with the result handle returned as is.
            return Delay.DefaultImpls.scheduleOnDelay(timedDelay, timeMillis, block, coroutineContext);
        }
    }
}
