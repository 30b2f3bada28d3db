package com.dordevex.modsmcpe;

/**
 * The base of the records read from raw bytes. A record built from another one (EntryHeader) starts
 * from it; finish() is where a record is done with its bytes.
 */
public class DataRecord {

    public DataRecord(DataRecord other) {
    }

    public void finish() {
    }
}
