/*
 * Checks how EntryHeader splits a byte array: two unsigned 16-bit little-endian lengths, then the
 * name bytes, then the value bytes.
 */
package com.dordevex.modsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EntryHeaderTest {

    @Test
    public void readsLittleEndianLengthsThenNameAndValue() {
        // Name length 3 and value length 2 give "abc" from bytes 4 to 6 and "xy" from bytes 7 to
        // 8; the trailing 0 lies past the value.
        EntryHeader header = new EntryHeader(new DataRecord(null), new byte[] {3, 0, 2, 0, 'a', 'b', 'c', 'x', 'y', 0});

        assertEquals("abc", header.getName());
        assertEquals("xy", header.getValue());

        EntryHeader toTheEnd = new EntryHeader(null, new byte[] {3, 0, 2, 0, 'a', 'b', 'c', 'x', 'y'});
        assertEquals("xy", toTheEnd.getValue());
    }

    @Test
    public void fieldThatDoesNotFitStaysNull() {
        // Value length 9 needs bytes 7 to 15 but only "x" is there, so the value stays null while
        // the name still reads.
        EntryHeader cut = new EntryHeader(null, new byte[] {3, 0, 9, 0, 'a', 'b', 'c', 'x'});
        assertEquals("abc", cut.getName());
        assertNull(cut.getValue());

        // 0xff 0xff reads as 65535 unsigned, far past the array, so the name stays null and so
        // does the value after it.
        EntryHeader unsigned = new EntryHeader(null, new byte[] {(byte) 0xff, (byte) 0xff, 1, 0, 'a'});
        assertEquals(65535, unsigned.getNameLength());
        assertNull(unsigned.getName());
        assertNull(unsigned.getValue());
    }
}
