package com.dordevex.modsmcpe;

@SinceKotlin(version = "1.3")
public interface VarargFunction<R> extends Function<R>, FunctionBase<R> {
    @Override
    int getArity();

    R invoke(@NotNull Object... args);
}
