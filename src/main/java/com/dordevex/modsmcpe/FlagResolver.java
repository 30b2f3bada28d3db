/*
 * Declares a one-method resolver, extending BaseResolver, that turns an eligibility boolean into a
 * FlagResult.
 */
package com.dordevex.modsmcpe;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

@ExperimentalMarker
@SinceKotlin(version = "1.3")
@StableMarker
public interface FlagResolver extends BaseResolver {
    @NotNull
    @ExperimentalMarker
    @StableMarker
    FlagResult resolve(boolean eligible);
}
