package com.dordevex.modsmcpe.data;

import java.text.NumberFormat;

/** One add-on of the catalog. */
public class Item {
    public int type;
    public String textTitle;
    public String textDescription;
    public String urlDownload;
    public String urlScreenshot;
    public String extension;

    public String GetUrlScreenshot() {
        return urlScreenshot;
    }

    /** Made-up download count, the same for an item each time. */
    public String GetDownloads() {
        return NumberFormat.getIntegerInstance().format(dummyCount());
    }

    /** Made-up count of loves, a share of the downloads. */
    public String GetLoves() {
        return NumberFormat.getIntegerInstance().format(dummyCount() / 7);
    }

    private int dummyCount() {
        String key = urlDownload != null ? urlDownload : String.valueOf(textTitle);
        return 1000 + (key.hashCode() & 0x7fffffff) % 99000;
    }
}
