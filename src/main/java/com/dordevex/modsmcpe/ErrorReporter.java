package com.dordevex.modsmcpe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the error reports handed in, in the order they came. */
public final class ErrorReporter {

    public static final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    public static void report(String message) {
        reports.add(message);
    }
}
