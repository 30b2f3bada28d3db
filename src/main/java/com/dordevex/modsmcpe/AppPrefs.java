/*
 * Keeps two static counters, reads and writes a visit count, a rate counter and a rate-done flag
 * through PreferenceStore, starts screens with optional extras, and opens or shares files through
 * a FileProvider URI with a MIME type taken from the extension.
 */
package com.dordevex.modsmcpe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.dordevex.modsmcpe.data.ItemGroup;

import java.io.File;

/** Counters and preferences of the screens, and the ways to open screens and downloaded files. */
public final class AppPrefs {

    /**
     * Process-wide counters that start at zero on each launch and are not saved by this class.
     */
    public static int nativeShowCount = 0;
    public static int subscriptionShowCount = 0;

    /**
     * Keys in PreferenceStore; renaming one loses the values saved under the old key.
     */
    private static final String VISITS = "visits";
    private static final String RATE_COUNTER = "rate_counter";
    private static final String RATE_DONE = "rate_done";

    private AppPrefs() {
    }

    public static void startActivity(Activity activity, Class<?> screen, Bundle extras) {
        Intent intent = new Intent(activity, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    public static void recordVisit(Context context) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        // A first visit reads the default 0 and stores 1.
        store.putInt(VISITS, store.getInt(VISITS, 0) + 1);
    }

    public static int getRateCounter(Context context) {
        return PreferenceStore.getInstance(context).getInt(RATE_COUNTER, 0);
    }

    public static void setRateCounter(Context context, int value) {
        PreferenceStore.getInstance(context).putInt(RATE_COUNTER, value);
    }

    public static boolean isRateDismissed(Context context) {
        return PreferenceStore.getInstance(context).getBoolean(RATE_DONE, false);
    }

    public static void markRateDone(Context context) {
        PreferenceStore.getInstance(context).putBoolean(RATE_DONE, true);
    }

    /** The category to browse for an item type: categories are listed by type. */
    public static int getCategoryForType(int type) {
        // Returns its argument unchanged, so type 3 browses category 3.
        return type;
    }

    /** The catalog's name for a type, or the type's number when the catalog names none. */
    public static String getTypeLabel(int type) {
        ItemGroup catalog = ItemCatalog.catalog;
        // With three categories, type 2 gives the third name, while type 3 or -1 falls through to
        // its number; a catalog not yet loaded also gives the number.
        if (catalog != null && type >= 0 && type < catalog.categories.size()) {
            return catalog.categories.get(type);
        }
        return String.valueOf(type);
    }

    /** Opens a downloaded file with the app that handles its type. */
    public static void openFile(Activity activity, String path, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(shareUri(activity, path), mimeType(name));
        // Without this grant the chosen app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, name));
    }

    /** Hands a downloaded file to another app (save or share). */
    public static void exportFile(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType(path));
        intent.putExtra(Intent.EXTRA_STREAM, shareUri(activity, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser title is the file's last path part, so a path ending in a.zip gives a.zip.
        activity.startActivity(Intent.createChooser(intent, new File(path).getName()));
    }

    private static Uri shareUri(Activity activity, String path) {
        // The authority is the package name plus .files and must match the FileProvider the app
        // declares; a file outside that provider's configured paths makes getUriForFile throw
        // IllegalArgumentException.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", new File(path));
    }

    private static String mimeType(String name) {
        // The extension comes from the name, so a.png gives image/png; an unknown or missing
        // extension gives null and falls back to application/octet-stream.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(name));
        return type != null ? type : "application/octet-stream";
    }
}
