package com.dordevex.modsmcpe;

import java.io.IOException;
import java.io.InputStream;

/** An input stream and the listener that observes what is read from it. */
public class ReadableSource {
    public final InputStream in;
    public final Listener listener;

    public ReadableSource(InputStream in, Listener listener) {
        this.in = in;
        this.listener = listener;
    }

    public int available() throws IOException {
        return in.available();
    }

    public int read() throws IOException {
        return in.read();
    }

    public int read(byte[] b, int off, int len) throws IOException {
        return in.read(b, off, len);
    }

    public long skip(long byteCount) throws IOException {
        return in.skip(byteCount);
    }

    public void close() throws IOException {
        in.close();
    }

    public Listener getListener() {
        return listener;
    }

    public interface Listener {
        void onByte(int b);

        void onBytes(byte[] b, int off, int len);

        /** May throw ObserverException, which the stream's close rethrows as IOException. */
        void onClose();
    }
}
