package com.dordevex.modsmcpe;

/** Bytes held in a ring of segments: head is the first, head.prev the last. */
public final class Buffer {
    public long size;
    public Segment head;

    /** Appends bytes, filling the last segment before adding another. */
    public void write(byte[] source, int offset, int byteCount) {
        while (byteCount > 0) {
            Segment tail = head == null ? null : head.prev;
            if (tail == null || tail.limit == Segment.SIZE) {
                Segment segment = new Segment();
                if (tail == null) {
                    head = segment;
                    segment.next = segment;
                    segment.prev = segment;
                } else {
                    segment.prev = tail;
                    segment.next = head;
                    tail.next = segment;
                    head.prev = segment;
                }
                tail = segment;
            }
            int count = Math.min(byteCount, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, count);
            tail.limit += count;
            offset += count;
            byteCount -= count;
            size += count;
        }
    }
}
