package com.google.android.gms.internal.stats;

import com.dordevex.modsmcpe.Nullable2;

/**
 * Unchecked exception, so callers need not declare it; the message may be null.
 */
public final class zzi extends RuntimeException {
    public zzi() {
    }

    public zzi(@Nullable2 String message) {
        super(message);
    }
}
