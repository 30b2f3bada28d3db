package com.dordevex.modsmcpe;

import java.util.EnumSet;
import java.util.Set;

/** Which reporting features are on; report() answers the callback with the feature's state. */
public final class ReportConfig {

    public enum Type {
        ErrorReport
    }

    public interface Callback {
        void onResult(boolean enabled);
    }

    public static final Set<Type> enabled = EnumSet.allOf(Type.class);

    public static void report(Type type, Callback callback) {
        callback.onResult(enabled.contains(type));
    }
}
