package com.dordevex.modsmcpe;

/** A Call's timeout: okio's, passed through. */
public final class Timeout extends okio.ForwardingTimeout {
    public Timeout(okio.Timeout delegate) {
        super(delegate);
    }
}
