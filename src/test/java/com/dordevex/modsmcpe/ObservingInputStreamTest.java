/*
 * Checks that ObservingInputStream, reading through a ReadableSource, tells the source's Listener
 * of every byte it returns, whether read singly or in blocks, and of the close. The listener
 * appends to seen and counts closes. It can be told to throw on close, to show how that failure
 * reaches the caller.
 */
package com.dordevex.modsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class ObservingInputStreamTest {
    private final ByteArrayOutputStream seen = new ByteArrayOutputStream();
    private int closes;

    private ObservingInputStream stream(String text, boolean failOnClose) {
        return new ObservingInputStream(new ReadableSource(new ByteArrayInputStream(text.getBytes()),
                new ReadableSource.Listener() {
                    @Override
                    public void onByte(int b) {
                        seen.write(b);
                    }

                    @Override
                    public void onBytes(byte[] b, int off, int len) {
                        seen.write(b, off, len);
                    }

                    @Override
                    public void onClose() {
                        closes++;
                        if (failOnClose) {
                            throw new ObserverException("observer failed");
                        }
                    }
                }));
    }

    @Test
    public void observerSeesEachByteAndBlockReadAndTheClose() throws IOException {
        ObservingInputStream in = stream("hello world", false);
        assertEquals('h', in.read());
        byte[] block = new byte[10];
        assertEquals(4, in.read(block, 3, 4));
        // The skipped byte, the space, is never passed to the listener, which is why seen ends up
        // as helloworld.
        assertEquals(1L, in.skip(1L));
        // Only the five bytes of world remain, so the ten-byte buffer gets 5. After that, both
        // read forms return -1 and report nothing.
        assertEquals(5, in.read(block));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(block));
        in.close();
        assertEquals("helloworld", seen.toString());
        assertEquals(1, closes);
    }

    @Test
    public void streamWithoutObserverReadsEachByte() throws IOException {
        // A null listener is allowed: bytes still read through with nothing observing them.
        ObservingInputStream in = new ObservingInputStream(new ReadableSource(new ByteArrayInputStream(new byte[] {7}), null));
        assertEquals(7, in.read());
        assertEquals(-1, in.read());
    }

    @Test
    public void observerFailureOnCloseIsAnIOException() {
        // The listener's ObserverException on close comes out as an IOException carrying the same
        // message.
        IOException e = assertThrows(IOException.class, () -> stream("x", true).close());
        assertEquals("observer failed", e.getMessage());
    }
}
