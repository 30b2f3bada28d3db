/*
 * Tells whether anything exists at a file path; the stored context plays no part in the check.
 */
package com.dordevex.modsmcpe;

import android.content.Context;

import java.io.File;

public class FileChecker {
    public final Context context;

    public FileChecker(Context context) {
        this.context = context;
    }

    public boolean exists(String path) {
        return new File(path).exists();
    }
}
