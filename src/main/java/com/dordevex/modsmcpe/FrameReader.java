package com.dordevex.modsmcpe;

public final class FrameReader {

    /**
     * Walks a buffer's bytes chunk by chunk, for reading and writing in place: data[pos..limit) is
     * the current chunk. Over okio's UnsafeCursor.
     */
    public static final class Cursor {
        public final okio.Buffer.UnsafeCursor cursor;
        public byte[] data;
        public int pos;
        public int limit;

        /** Starts on the first chunk of the buffer. */
        public Cursor(okio.Buffer buffer) {
            cursor = buffer.readAndWriteUnsafe(new okio.Buffer.UnsafeCursor());
            nextChunk();
        }

        /** Moves to the next chunk and returns its length, or -1 after the last one. */
        public int nextChunk() {
            long next = cursor.offset == -1L ? 0L : cursor.offset + (cursor.end - cursor.start);
            int length = cursor.seek(next);
            data = cursor.data;
            pos = cursor.start;
            limit = cursor.end;
            return length;
        }
    }
}
