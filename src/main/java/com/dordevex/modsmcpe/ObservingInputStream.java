/*
 * InputStream over a ReadableSource that forwards each call to the source. After a successful
 * read, the source's listener, if it has one, is told the byte or chunk that was read; on a normal
 * close the listener gets onClose.
 */
package com.dordevex.modsmcpe;

import java.io.IOException;
import java.io.InputStream;

public class ObservingInputStream extends InputStream {

    public ReadableSource source;

    public ObservingInputStream(ReadableSource source) {
        this.source = source;
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        closeStream(false);
    }

    @Override
    public int read() throws IOException {
        int value = source.read();
        // End of stream (-1) is not reported to the listener.
        if (value != -1 && source.getListener() != null) {
            source.getListener().onByte(value);
        }
        return value;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return source.skip(byteCount);
    }

    /**
     * A forceClose of true closes the source without calling onClose; an ObserverException is
     * rethrown as an IOException that keeps only its message.
     */
    public void closeStream(boolean forceClose) throws IOException {
        try {
            source.close();
            if (!forceClose && source.getListener() != null) {
                source.getListener().onClose();
            }
        } catch (ObserverException ex) {
            throw new IOException(ex.getMessage());
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        // Goes through the three-argument read, so each chunk reaches the listener exactly once.
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int bytesRead = source.read(b, off, len);
        // Only positive counts are reported; a read of 0 or -1 calls no listener.
        if (bytesRead > 0) {
            if (source.getListener() != null) {
                source.getListener().onBytes(b, off, bytesRead);
            }
        }
        return bytesRead;
    }


}
