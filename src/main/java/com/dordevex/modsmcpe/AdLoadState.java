/*
 * Holds one process-wide int in a static field, starting at zero.
 */
package com.dordevex.modsmcpe;

public class AdLoadState {
    public static int state;
}
