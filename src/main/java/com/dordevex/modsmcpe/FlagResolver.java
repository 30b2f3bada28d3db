package com.dordevex.modsmcpe;

@ExperimentalMarker
@SinceKotlin(version = "1.3")
@StableMarker
public interface FlagResolver extends BaseResolver {
    @NotNull
    @ExperimentalMarker
    @StableMarker
    FlagResult resolve(boolean eligible);
}
