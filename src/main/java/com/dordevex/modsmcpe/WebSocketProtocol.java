/*
 * Constants and static helpers for WebSocket framing and handshakes: deriving the accept key from
 * a client key, XOR-masking payload bytes across buffer chunks and validating close codes.
 */
package com.dordevex.modsmcpe;

public final class WebSocketProtocol {
    public static final String ACCEPT_MAGIC = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    public static final int B0_MASK_FIN = 128;
    public static final int B0_MASK_OPCODE = 15;
    public static final int B0_MASK_RSV = 16;
    public static final int B0_OPCODE_PONG = 10;
    public static final int B0_RSV1 = 64;
    public static final int B1_MASK_LENGTH = 127;
    public static final int B1_MASK_MASK = 128;
    public static final int B1_LENGTH_16 = 126;
    public static final int CLOSE_NO_STATUS_CODE = 1005;
    public static final int OPCODE_TEXT = 1;
    public static final int OPCODE_PING = 9;
    public static final long MAX_CONTROL_FRAME_PAYLOAD_SIZE = 123L;
    public static final int OPCODE_CONTINUATION = 0;
    public static final int OPCODE_BINARY = 2;
    public static final int B1_LENGTH_63 = 127;
    public static final long B1_LENGTH_7 = 125L;
    public static final int CLOSE_GOING_AWAY = 1001;
    public static final int OPCODE_CLOSE = 8;
    public static final int FRAME_BUFFER_SIZE = 32;
    public static final int OPCODE_FLAG_CONTROL = 8;
    public static final long PAYLOAD_WORD_MAX_63 = 65535L;

    /**
     * Throws from the constructor, so even a reflective call cannot create an instance; everything
     * else here is static.
     */
    public WebSocketProtocol() {
        throw new AssertionError("No instances.");
    }

    /**
     * Appends the fixed GUID to the client key, hashes the result with SHA-1 and Base64-encodes
     * the digest to produce the handshake accept value.
     */
    public static String acceptKey(String key) {
        return Digests.sha1(key + ACCEPT_MAGIC).toByteString().base64();
    }

    public static void maskPayload(FrameReader.Cursor cursor, byte[] key) {
        // keyIndex carries over between chunks, so the key keeps cycling from where the previous
        // chunk stopped rather than restarting at key[0].
        int keyIndex = 0;
        // The do-while masks the cursor's current range first, then advances until nextChunk
        // returns -1.
        do {
            byte[] data = cursor.data;
            int pos = cursor.pos;
            int limit = cursor.limit;
            while (pos < limit) {
                // Example with a 4-byte key: after 6 bytes the indices used were 0,1,2,3,0,1, so
                // keyIndex is 2 and the next chunk starts with key[2].
                int index = keyIndex % key.length;
                data[pos] = (byte) (data[pos] ^ key[index]);
                pos++;
                keyIndex = index + 1;
            }
        } while (cursor.nextChunk() != -1);
    }

    /**
     * Throws IllegalArgumentException with the same text closeCodeMessage returns; a null message
     * means the code is accepted.
     */
    public static void checkCloseCode(int code) {
        String message = closeCodeMessage(code);
        if (message != null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static String closeCodeMessage(int code) {
        // For example, 999 and 5000 fail this range check.
        if (code < 1000 || code >= 5000) {
            return "Code must be in range [1000,5000): " + code;
        }
        // Returns null unless the code lies in 1004–1006 or 1015–2999; for example, 1000 and 3000
        // pass, while 1005 and 2000 are reported as reserved.
        if ((code < 1004 || code > 1006) && (code < 1015 || code > 2999)) {
            return null;
        }
        return "Code " + code + " is reserved and may not be used.";
    }

}
