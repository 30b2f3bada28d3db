/*
 * Kotlin function type whose invoke takes any number of arguments as an Object array and reports
 * its arity through getArity.
 */
package com.dordevex.modsmcpe;

import kotlin.Function;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.FunctionBase;
import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.3")
public interface VarargFunction<R> extends Function<R>, FunctionBase<R> {
    @Override
    int getArity();

    R invoke(@NotNull Object... args);
}
