package com.dordevex.modsmcpe;

/**
 * Where downloads come from and where they are kept. The base URLs are settings: Java system
 * properties {@code modsmcpe.url.primary}, {@code .secondary}, {@code .tertiary}, {@code .quaternary}
 * and {@code .alternate}, each falling back to {@code modsmcpe.url}; unset, they are empty.
 */
public final class StoragePaths {

    public static int splashDurationMillis = 3000;

    /** Folders under the app's external files folder, with their separators. */
    public static String defaultFolder = "/downloads/";
    public static String alternateFolder = "/downloads/other/";

    private StoragePaths() {
    }

    public static String getPrimaryBaseUrl() {
        return baseUrl("primary");
    }

    public static String getSecondaryBaseUrl() {
        return baseUrl("secondary");
    }

    public static String getTertiaryBaseUrl() {
        return baseUrl("tertiary");
    }

    public static String getQuaternaryBaseUrl() {
        return baseUrl("quaternary");
    }

    public static String getAlternateBaseUrl() {
        return baseUrl("alternate");
    }

    private static String baseUrl(String name) {
        return System.getProperty("modsmcpe.url." + name, System.getProperty("modsmcpe.url", ""));
    }
}
