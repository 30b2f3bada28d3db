package com.dordevex.modsmcpe;

import java.io.IOException;

/** Supplies bytes: read appends up to byteCount bytes to sink and returns their count, or -1 at the end. */
public interface Source {
    long read(Buffer sink, long byteCount) throws IOException;
}
