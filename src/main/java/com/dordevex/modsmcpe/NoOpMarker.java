/*
 * Final subclass that adds no members, so all of its behavior comes from MarkerBase.
 */
package com.dordevex.modsmcpe;

public final class NoOpMarker extends MarkerBase {
}
